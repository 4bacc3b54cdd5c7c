// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK), which is not served.
package com.google.android.libraries.places.api.model;

import android.location.Location;

public class Place {
    public enum Field {ID, NAME, LAT_LNG, ADDRESS}

    private final String address;
    private final Location latLng;

    public Place(String address, Location latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    /**
     * Gives a Location; the SDK's Place gives a LatLng.
     */
    public Location getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }
}
