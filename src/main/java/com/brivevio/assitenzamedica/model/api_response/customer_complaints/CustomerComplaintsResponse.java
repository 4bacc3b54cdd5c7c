package com.brivevio.assitenzamedica.model.api_response.customer_complaints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerComplaintsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("complaintList")
    @Expose
    private List<ComplaintList> complaintList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ComplaintList> getComplaintList() {
        return complaintList;
    }
}
