/*
 * Reply with a list of TypeList under the typeList key, beside the inherited status and msg.
 * CommonUtils.listingType is a static list of the same element type.
 */
package com.brivevio.assitenzamedica.model.api_response.listingtype_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class ListingTypeResponse extends CommonResponse {

    @SerializedName("typeList")
    @Expose
    private List<TypeList> typeList;

    public List<TypeList> getTypeList() {
        return typeList;
    }
}
