/*
 * One listing type as the server sends it: a type id, a display name and an image name. All are
 * strings that Gson fills from the keys shown.
 */
package com.brivevio.assitenzamedica.model.api_response.listingtype_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeList {

    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;
    @SerializedName("imageName")
    @Expose
    private String imageName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImageName() {
        return imageName;
    }
}
