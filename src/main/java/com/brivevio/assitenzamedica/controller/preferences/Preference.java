/*
 * Gives static typed save and get methods over one SharedPreferences object, looked up on first
 * use and cached for the process. Each save opens a new editor and commits it synchronously. When
 * a key is absent, the getters return fixed defaults: "" for strings, 0 for int and long, and
 * false for boolean.
 */
package com.brivevio.assitenzamedica.controller.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    /**
     * Filled on the first getPreference call and then reused, so the Context passed to later calls
     * is not used for the lookup.
     */
    private static SharedPreferences preferences;
    private static final String PREF_NAME = "brivevio.assistenzamedica.app";

    public static SharedPreferences getPreference(Context mContext) {
        // Uses MODE_PRIVATE, so only this app can read the file.
        if (Preference.preferences == null)
            Preference.preferences = mContext.getSharedPreferences(PREF_NAME,
                    Context.MODE_PRIVATE);
        return Preference.preferences;
    }

    public static void save(Context mContext, String key, int vlu) {
        Preference.getPreference(mContext).edit().putInt(key, vlu).commit();
    }

    public static void save(Context mContext, String key, long vlu) {
        Preference.getPreference(mContext).edit().putLong(key, vlu).commit();
    }

    public static void save(Context mContext, String key, String vlu) {
        Preference.getPreference(mContext).edit().putString(key, vlu).commit();
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
     */
    public static void save(Context mContext, String key, Boolean vlu) {
        Preference.getPreference(mContext).edit().putBoolean(key, vlu).commit();
    }

    public static String getString(Context mContext, String key) {
        // An empty string here cannot be told apart from a key that was saved as "".
        return Preference.getPreference(mContext).getString(key, "");
    }

    public static int getInt(Context mContext, String key) {
        // A missing key and a stored 0 both return 0.
        return Preference.getPreference(mContext).getInt(key, 0);
    }

    public static long getLong(Context mContext, String key) {
        return Preference.getPreference(mContext).getLong(key, 0);
    }

    public static boolean getBoolean(Context mContext, String key) {
        return Preference.getPreference(mContext).getBoolean(key, false);
    }


}
