package com.brivevio.assitenzamedica.model.api_response.faq_respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("faqList")
    @Expose
    private List<FaqModel> faqList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<FaqModel> getFaqList() {
        return faqList;
    }
}
