/*
 * Reply holding one AmbulanceDetail under the ambulanceDetail key, beside the status and msg
 * inherited from CommonResponse. Gson leaves the detail null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.amb_detail_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

public class AmbulanceDetailResponse extends CommonResponse {

    @SerializedName("ambulanceDetail")
    @Expose
    private AmbulanceDetail ambulanceDetail;

    public AmbulanceDetail getAmbulanceDetail() {
        return ambulanceDetail;
    }
}
