/*
 * Maps the JSON of one ambulance detail from the API onto fields through Gson. Each
 * @SerializedName gives the JSON key, and @Expose marks the field for a Gson instance that
 * excludes unannotated fields. Features and driver details reuse the Feature and DriverDetail
 * types from the nearby-ambulance response package, so a change to those classes affects both
 * responses. Any key absent from the JSON leaves its field null.
 */
package com.brivevio.assitenzamedica.model.api_response.amb_detail_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.DriverDetail;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.Feature;

import java.util.List;

public class AmbulanceDetail {

    @SerializedName("ambulanceId")
    @Expose
    private String ambulanceId;
    @SerializedName("ownedBy")
    @Expose
    private String ownedBy;
    @SerializedName("ambulanceNo")
    @Expose
    private String ambulanceNo;
    /**
     * The JSON key is "amType", not "ambType" as in AmbulanceModel.
     */
    @SerializedName("amType")
    @Expose
    private String amType;
    @SerializedName("amStatus")
    @Expose
    private String amStatus;
    /**
     * Rates arrive as strings in the JSON and stay strings, so callers parse them.
     */
    @SerializedName("baseRate")
    @Expose
    private String baseRate;
    /**
     * The JSON key is all lowercase, "nightcharge".
     */
    @SerializedName("nightcharge")
    @Expose
    private String nightcharge;
    @SerializedName("features")
    @Expose
    private List<Feature> features = null;
    @SerializedName("amImage")
    @Expose
    private String amImage;
    @SerializedName("driverDetail")
    @Expose
    private DriverDetail driverDetail;

    public String getAmbulanceId() {
        return ambulanceId;
    }

    public void setAmbulanceId(String ambulanceId) {
        this.ambulanceId = ambulanceId;
    }

    public String getOwnedBy() {
        return ownedBy;
    }

    public void setOwnedBy(String ownedBy) {
        this.ownedBy = ownedBy;
    }

    public String getAmbulanceNo() {
        return ambulanceNo;
    }

    public void setAmbulanceNo(String ambulanceNo) {
        this.ambulanceNo = ambulanceNo;
    }

    public String getAmType() {
        return amType;
    }

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public String getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String getNightcharge() {
        return nightcharge;
    }

    public void setNightcharge(String nightcharge) {
        this.nightcharge = nightcharge;
    }

    public List<Feature> getFeatures() {
        // Returns the list held by this object, so changes made through it alter this object's
        // data.
        return features;
    }

    public void setFeatures(List<Feature> features) {
        // Keeps the list reference passed in, so later changes to it by the caller show up here.
        this.features = features;
    }

    public String getAmImage() {
        return amImage;
    }

    public void setAmImage(String amImage) {
        this.amImage = amImage;
    }

    public DriverDetail getDriverDetail() {
        // May return null when the response had no "driverDetail" object.
        return driverDetail;
    }

    public void setDriverDetail(DriverDetail driverDetail) {
        // Stores the given object as is; passing null clears the driver details.
        this.driverDetail = driverDetail;
    }

}
