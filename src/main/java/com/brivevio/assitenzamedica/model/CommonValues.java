/*
 * Holds app-wide mutable static values: start and end coordinates, the chosen city and area with
 * their IDs, an availability flag and a minimum charge, all as boxed or string values.
 */
package com.brivevio.assitenzamedica.model;

public class CommonValues {

    /**
     * Coordinates start at 0.0 until code assigns them.
     */
    public static Double latStart = 0.0;
    public static Double longiStart = 0.0;
    public static Double latEnd = 0.0;
    public static Double longiEnd = 0.0;

    public  static String mCity = "";
    public  static String mArea = "";

    public  static String mCityId = "";
    public  static String mAreaId = "";

    public static String isAmbAvailable = "Yes";

    /**
     * The minimum charge is kept as the string "5", so users of it must parse it.
     */
    public static String minChargis = "5";

}
