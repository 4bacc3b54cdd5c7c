/*
 * Reply with a list of AmbulanceList under the ambulanceList key, beside the inherited status and
 * msg. The list is null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.nearby_amb_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class NearByAmbResponse extends CommonResponse {

    @SerializedName("ambulanceList")
    @Expose
    private List<AmbulanceList> ambulanceList;

    public List<AmbulanceList> getAmbulanceList() {
        return ambulanceList;
    }
}
