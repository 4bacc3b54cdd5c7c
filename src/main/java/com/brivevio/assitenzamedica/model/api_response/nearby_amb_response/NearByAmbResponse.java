package com.brivevio.assitenzamedica.model.api_response.nearby_amb_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByAmbResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("ambulanceList")
    @Expose
    private List<AmbulanceList> ambulanceList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AmbulanceList> getAmbulanceList() {
        return ambulanceList;
    }
}
