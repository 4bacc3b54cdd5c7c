/*
 * Shows the splash layout with the soft keyboard kept hidden, and hands off to the next screen
 * from a background thread so the wait never blocks the UI thread. progressStatus is the loop
 * counter used by that thread, and PrefManager's first-launch flag chooses the destination. The
 * splash finishes itself after starting the next screen.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.preferences.PrefManager;

public class SplashActivity extends AppCompatActivity {
    private int progressStatus = 0;
    private Handler handler = new Handler();
    private PrefManager prefManager;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_splash);
        context = this;
        prefManager = new PrefManager(this);
        // waits about 1.5 seconds, then opens the intro on first launch or the login screen otherwise
        new Thread(new Runnable() {
            public void run() {
                // 100 steps of 15 ms each make up the wait. An interrupt only cuts one sleep
                // short, and the loop carries on.
                while (progressStatus < 100) {
                    progressStatus += 1;
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                        }
                    });
                }
                // Back on the splash has already finished it, so no next screen is opened.
                if (isFinishing()) {
                    return;
                }
                if (prefManager.isFirstTimeLaunch()) {
                    startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }).start();
    }
}
