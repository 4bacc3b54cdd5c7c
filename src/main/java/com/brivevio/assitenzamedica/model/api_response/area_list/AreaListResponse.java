package com.brivevio.assitenzamedica.model.api_response.area_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("arealist")
    @Expose
    private List<Arealist> arealist;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Arealist> getArealist() {
        return arealist;
    }
}
