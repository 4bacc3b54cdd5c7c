/*
 * Reply with a list of HospitalData under the hospitalDataList key and the inherited status and
 * msg. Gson leaves the list null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class NearbyHospitalResponse extends CommonResponse {

    @SerializedName("hospitalDataList")
    @Expose
    private List<HospitalData> hospitalDataList;

    public List<HospitalData> getHospitalDataList() {
        return hospitalDataList;
    }
}
