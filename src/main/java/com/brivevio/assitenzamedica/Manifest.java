/*
 * Holds one permission name string as a constant in a nested class.
 */
package com.brivevio.assitenzamedica;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.example.permission.MAPS_RECEIVE";
    }
}
