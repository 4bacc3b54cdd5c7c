package com.brivevio.assitenzamedica.model.api_response.listingtype_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListingTypeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("typeList")
    @Expose
    private List<TypeList> typeList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<TypeList> getTypeList() {
        return typeList;
    }
}
