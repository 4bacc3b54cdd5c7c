/*
 * Holds one date string, exposed only through a getter.
 */
package com.brivevio.assitenzamedica.controller.utils;

public class GetDate {

    private String date;


    public String getDate() {
        return date;
    }

}
