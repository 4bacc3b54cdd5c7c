/*
 * Reply carrying a list of Citylist under the citylist key plus the inherited status and msg. The
 * list stays null if the key is missing.
 */
package com.brivevio.assitenzamedica.model.api_response.city_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class CityListResponse extends CommonResponse {

    @SerializedName("citylist")
    @Expose
    private List<Citylist> citylist;

    public List<Citylist> getCitylist() {
        return citylist;
    }
}
