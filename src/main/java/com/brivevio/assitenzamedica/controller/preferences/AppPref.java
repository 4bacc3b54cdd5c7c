/*
 * Adds string get and set helpers on top of Preference, a user-ID pair under a fixed key, and a
 * clear that empties the whole shared preferences file.
 */
package com.brivevio.assitenzamedica.controller.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivevio.assitenzamedica.controller.utils.Constants;

/**
 * Static helpers that go through Preference, so every call reads and writes the shared
 * "brivevio.assistenzamedica.app" file.
 */
public class AppPref {

    public static void setValue(Context context,String key, String value) {
        Preference.save(context,key, value);
    }

    public static String getValue(Context context,String key) {
        // Returns an empty string, not null, when the key was never saved, because
        // Preference.getString uses "" as its default.
        return Preference.getString(context,key);
    }

    public static void setUserId(Context context,String userId) {
        // Stores under Constants.USERID ("UID"), which is a different key from the lowercase "uid"
        // in AppConstants and Constants.userId.
        Preference.save(context, Constants.USERID, userId);
    }

    public static String getUserId(Context context) {
        return Preference.getString(context, Constants.USERID);
    }

    /**
     * Removes every key in the file, including the first-launch flag PrefManager keeps there, so
     * isFirstTimeLaunch reports true again afterwards.
     */
    public static void clear(Context context){
        SharedPreferences.Editor editor = Preference.getPreference(context).edit();
        editor.clear();
        // apply() updates memory at once and writes to disk in the background, unlike the
        // synchronous commit() used by Preference.save.
        editor.apply();
    }
}
