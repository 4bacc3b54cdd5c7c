package com.brivevio.assitenzamedica.controller.utils;

import com.brivevio.assitenzamedica.model.api_response.listingtype_response.TypeList;

import java.util.List;

/**
 * Values shared across screens for the life of the process.
 */
public class CommonUtils {

    /**
     * The ambulance listing types last loaded from the server.
     */
    public static List<TypeList> listingType;
}
