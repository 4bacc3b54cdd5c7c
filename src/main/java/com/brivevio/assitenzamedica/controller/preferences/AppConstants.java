/*
 * Holds three preference key strings whose values match the lowercase keys in Constants.
 */
package com.brivevio.assitenzamedica.controller.preferences;

public class AppConstants {
    public static final String userId = "uid";
    public static final String latlog = "latlong";
    public static final String Adress = "address";
}
