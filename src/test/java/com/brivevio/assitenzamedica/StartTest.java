/*
 * Follows app start from SplashActivity: the intro appears only until its button is pressed once,
 * after which a new splash goes straight to LoginActivity.
 */
package com.brivevio.assitenzamedica;

import android.app.Activity;

import com.brivevio.assitenzamedica.view.activity.IntroActivity;
import com.brivevio.assitenzamedica.view.activity.LoginActivity;
import com.brivevio.assitenzamedica.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void firstLaunchShowsTheIntroThenLoginAndLaterLaunchesGoStraightToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash hands over to the next screen and finishes itself, leaving the back stack.
        Activity intro = TestSupport.next(splash);
        assertTrue(intro instanceof IntroActivity);
        assertTrue(splash.isFinishing());

        intro.findViewById(R.id.btn_get_started).performClick();
        assertTrue(TestSupport.next(intro) instanceof LoginActivity);

        // A second splash in the same test sees the state left by the intro's button and skips the
        // intro.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.next(again) instanceof LoginActivity);
    }
}
