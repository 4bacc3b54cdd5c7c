/*
 * Reply with a list of ComplaintList under the complaintList key and the inherited status and msg.
 * Gson leaves the list null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.customer_complaints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class CustomerComplaintsResponse extends CommonResponse {

    @SerializedName("complaintList")
    @Expose
    private List<ComplaintList> complaintList;

    public List<ComplaintList> getComplaintList() {
        return complaintList;
    }
}
