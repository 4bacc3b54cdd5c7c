package com.brivevio.assitenzamedica.model.api_response.amb_detail_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmbulanceDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("ambulanceDetail")
    @Expose
    private AmbulanceDetail ambulanceDetail;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public AmbulanceDetail getAmbulanceDetail() {
        return ambulanceDetail;
    }
}
