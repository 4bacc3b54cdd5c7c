/*
 * Gathers preference key names, the preferences file name and an API key string as static
 * constants; it extends Application but adds no behaviour to it.
 */
package com.brivevio.assitenzamedica.controller.utils;

import android.app.Application;

public class Constants extends Application {

    public static final String AGE = "AGE";
    public static final String GENDER = "GENDER";
    public static final String MOBIL = "MOBIL";
    public static final String EMAIL = "EMAIL";
    public static final String PASSWORD = "PASSWORD";
    public static final String USERIMAGE = "IMAGEPATH";
    /**
     * The key AppPref uses for the user ID; its value differs in case from userId below, so the
     * two read different entries.
     */
    public static final String USERID = "UID";
    public static final String FNAME = "F_NAME";
    public static final String LNAME = "L_NAME";
    public static final String USER_PASS = "USER_PASS";
    public static final String COMP_ID = "comp_id";

    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Same three values as AppConstants.
     */
    public static final String userId = "uid";
    public static final String latlog = "latlong";
    public static final String Adress = "address";

    /**
     * Matches the file name literal that Preference and PrefManager each declare for themselves;
     * changing it here alone does not move their data.
     */
    public static final String PREF_NAME = "brivevio.assistenzamedica.app";
}
