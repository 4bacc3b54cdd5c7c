package com.brivevio.assitenzamedica.model.api_response.customerSupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerSupportResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("customerSupport")
    @Expose
    private List<CustomerSupport> customerSupport;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CustomerSupport> getCustomerSupport() {
        return customerSupport;
    }
}
