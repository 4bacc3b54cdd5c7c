package com.brivevio.assitenzamedica.model.api_response.city_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("citylist")
    @Expose
    private List<Citylist> citylist;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Citylist> getCitylist() {
        return citylist;
    }
}
