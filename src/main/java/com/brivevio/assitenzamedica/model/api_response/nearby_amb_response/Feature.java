/*
 * Pairs a feature id with its display name, both read by Gson from the fId and featureName JSON
 * keys and reached through plain accessors; the id accessors are spelled getFId and setFId.
 */
package com.brivevio.assitenzamedica.model.api_response.nearby_amb_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {
    @SerializedName("fId")
    @Expose
    private String fId;
    @SerializedName("featureName")
    @Expose
    private String featureName;

    public String getFId() {
        return fId;
    }

    public void setFId(String fId) {
        this.fId = fId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
}
