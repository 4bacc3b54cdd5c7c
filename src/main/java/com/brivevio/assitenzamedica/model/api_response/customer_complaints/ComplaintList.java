/*
 * One complaint as the server sends it: id, text, the date string from the adddate key, and an
 * optional document string.
 */
package com.brivevio.assitenzamedica.model.api_response.customer_complaints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintList {

    @SerializedName("complaintId")
    @Expose
    private String complaintId;
    @SerializedName("complaint")
    @Expose
    private String complaint;
    @SerializedName("adddate")
    @Expose
    private String adddate;
    /**
     * May be null or empty. ComplaintResolvedActivity checks it with TextUtils.isEmpty before
     * opening it as a URI.
     */
    @SerializedName("document")
    @Expose
    private String document;

    public String getComplaintId() {
        return complaintId;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getAdddate() {
        return adddate;
    }

    public String getDocument() {
        return document;
    }
}
