/*
 * Shows the activity_search_destination layout and runs ButterKnife binding on it. No fields,
 * listeners or other behaviour are defined here.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;

public class SearchDestinationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_destination);
        ButterKnife.bind(this);
    }
}
