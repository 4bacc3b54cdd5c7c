/*
 * Loads one asset font and keeps it in a static Hashtable keyed by file name, so later calls reuse
 * the same Typeface.
 */
package com.brivevio.assitenzamedica.controller.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontTypeface {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface get(Context context) {
        Typeface tf = fontCache.get("MavenPro-Medium.ttf");
        // Only a missing cache entry triggers a load from assets.
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), "MavenPro-Medium.ttf");
            } catch (Exception e) {
                // Returns null without caching, so the next call tries to load the asset again.
                return null;
            }
            fontCache.put("MavenPro-Medium.ttf", tf);
        }
        return tf;
    }
}
