/*
 * One area with its server id and name. toString returns only the name, so an adapter that draws
 * items through toString shows the name.
 */
package com.brivevio.assitenzamedica.model.api_response.area_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Arealist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("areaName")
    @Expose
    private String areaName;

    /**
     * Builds an entry with a name and a null id, for a row not taken from a server reply.
     */
    public Arealist(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
