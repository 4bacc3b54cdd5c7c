/*
 * One city with its server id and name. toString returns only the name, so an adapter that draws
 * items through toString shows the name.
 */
package com.brivevio.assitenzamedica.model.api_response.city_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Citylist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * Builds an entry with a name and a null id, for a row not taken from a server reply.
     */
    public Citylist(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }
}
