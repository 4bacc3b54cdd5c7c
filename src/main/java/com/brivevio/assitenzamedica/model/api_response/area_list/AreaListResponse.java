/*
 * Reply carrying a list of Arealist under the arealist key plus the inherited status and msg. The
 * list stays null if the key is missing.
 */
package com.brivevio.assitenzamedica.model.api_response.area_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class AreaListResponse extends CommonResponse {

    @SerializedName("arealist")
    @Expose
    private List<Arealist> arealist;

    public List<Arealist> getArealist() {
        return arealist;
    }
}
