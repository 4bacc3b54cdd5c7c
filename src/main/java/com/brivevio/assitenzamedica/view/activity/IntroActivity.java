package com.brivevio.assitenzamedica.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.preferences.PrefManager;

/**
 * Shown on the first launch only. Leaving it marks the first launch done and opens the login screen.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Button btn_get_started = findViewById(R.id.btn_get_started);
        btn_get_started.setOnClickListener(view -> {
            new PrefManager(this).setFirstTimeLaunch(false);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }
}
