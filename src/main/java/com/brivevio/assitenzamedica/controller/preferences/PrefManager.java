/*
 * Keeps a first-launch flag in the same preferences file that Preference uses; each instance opens
 * the file and one editor when it is built, and the setter writes through that editor.
 */
package com.brivevio.assitenzamedica.controller.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    Context _context;


    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "brivevio.assistenzamedica.app";



    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created per instance and reused by every call to setFirstTimeLaunch.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit() writes synchronously, so the flag is on disk before the method returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so the first run, and any run after the file is cleared, reports a
        // first launch until false is saved.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
