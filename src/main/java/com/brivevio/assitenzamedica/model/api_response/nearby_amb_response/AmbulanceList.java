/*
 * Models one ambulance entry from the nearby-ambulance JSON response, which Gson fills through the
 * @SerializedName keys; each entry nests a list of Feature entries and one DriverDetail object.
 * The getters return the stored references directly, so a caller that edits the returned features
 * list changes this object's list. Rates arrive and stay as strings, so any fare arithmetic must
 * parse them first.
 */
package com.brivevio.assitenzamedica.model.api_response.nearby_amb_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmbulanceList {

    @SerializedName("ambulanceId")
    @Expose
    private String ambulanceId;
    @SerializedName("ownedBy")
    @Expose
    private String ownedBy;
    @SerializedName("ambulanceNo")
    @Expose
    private String ambulanceNo;
    @SerializedName("amType")
    @Expose
    private String amType;
    @SerializedName("amStatus")
    @Expose
    private String amStatus;
    /**
     * Kept as text rather than a number, so a value such as "500" must be parsed by the caller.
     * Text that is not a number still parses into this field without error.
     */
    @SerializedName("baseRate")
    @Expose
    private String baseRate;
    /**
     * The JSON key is all lower case, matching the field name exactly.
     */
    @SerializedName("nightcharge")
    @Expose
    private String nightcharge;
    @SerializedName("amImage")
    @Expose
    private String amImage;
    /**
     * Stays null when the response has no features key, so callers must check for null before
     * iterating.
     */
    @SerializedName("features")
    @Expose
    private List<Feature> features = null;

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
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public String getAmImage() {
        return amImage;
    }

    public void setAmImage(String amImage) {
        this.amImage = amImage;
    }

    public DriverDetail getDriverDetail() {
        return driverDetail;
    }

    public void setDriverDetail(DriverDetail driverDetail) {
        this.driverDetail = driverDetail;
    }
}
