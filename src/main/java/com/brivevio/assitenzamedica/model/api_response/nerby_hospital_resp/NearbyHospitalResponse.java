package com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyHospitalResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("hospitalDataList")
    @Expose
    private List<HospitalData> hospitalDataList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<HospitalData> getHospitalDataList() {
        return hospitalDataList;
    }
}
