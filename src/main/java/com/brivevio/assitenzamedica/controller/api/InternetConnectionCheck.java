/*
 * Reports whether any network is connected by scanning every NetworkInfo from
 * ConnectivityManager.getAllNetworkInfo(). Only networks whose type name matches "WIFI" or
 * "MOBILE", ignoring case, are counted. A device whose only connection is of another type is
 * therefore treated as offline, and ApiManager then fails with NO_INTERNET.
 */
package com.brivevio.assitenzamedica.controller.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionCheck {
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        for (NetworkInfo ni : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                haveConnectedWifi = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                haveConnectedMobile = true;
            }
        }
        if (haveConnectedWifi || haveConnectedMobile) {
            return true;
        }
        return false;
    }
}
