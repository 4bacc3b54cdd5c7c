/*
 * One hospital with id, name and address. toString returns only the name, so a spinner or list
 * drawing items through toString shows the name.
 */
package com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hospitalname")
    @Expose
    private String hospitalname;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Builds an entry holding only a name, with a null id and address, for a row not taken from a
     * server reply.
     */
    public HospitalData(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    @Override
    public String toString() {
        return hospitalname;
    }

    public String getId() {
        return id;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getAddress() {
        return address;
    }
}
