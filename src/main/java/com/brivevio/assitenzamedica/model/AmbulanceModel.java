/*
 * Holds the display data for one ambulance and its driver as plain fields with getters and
 * setters. The full constructor fills every field in one call, and the empty constructor leaves
 * every field null for the setters to fill. All values except the picture are strings, so any
 * number in them is parsed by the caller.
 */
package com.brivevio.assitenzamedica.model;

import android.graphics.drawable.Drawable;

public class AmbulanceModel {

    /**
     * Holds a ready Drawable rather than a path or URL, unlike driverPhoto, which is a string.
     */
    Drawable realPicture;
    String ambType;
    String ambNumber;
    String ambOwnedBy;
    String features;
    String statusAvailability;
    /**
     * Rates are kept as strings; a caller doing arithmetic must parse them and handle text that is
     * not a number.
     */
    String baseRate;
    String extraNightCharges;

    String driverName;
    String driverPhoto;
    String driverRating;
    String driverFrom;
    String driverTo;
    String driverCall;

    /**
     * Every field starts null after this constructor, so code reading the getters must allow for
     * null until the setters are called.
     */
    public AmbulanceModel() {
    }

    /**
     * Thirteen of the fourteen parameters are Strings given in field order; swapping two of them
     * still compiles and stores the values in the wrong fields.
     */
    public AmbulanceModel(Drawable realPicture, String ambType, String ambNumber, String ambOwnedBy, String features, String statusAvailability, String baseRate, String extraNightCharges, String driverName, String driverPhoto, String driverRating, String driverFrom, String driverTo, String driverCall) {
        this.realPicture = realPicture;
        this.ambType = ambType;
        this.ambNumber = ambNumber;
        this.ambOwnedBy = ambOwnedBy;
        this.features = features;
        this.statusAvailability = statusAvailability;
        this.baseRate = baseRate;
        this.extraNightCharges = extraNightCharges;
        this.driverName = driverName;
        this.driverPhoto = driverPhoto;
        this.driverRating = driverRating;
        this.driverFrom = driverFrom;
        this.driverTo = driverTo;
        this.driverCall = driverCall;
    }

    public Drawable getRealPicture() {
        // Returns the stored Drawable itself, so a change to it, such as its bounds, is seen by
        // every holder of this model.
        return realPicture;
    }

    public void setRealPicture(Drawable realPicture) {
        this.realPicture = realPicture;
    }

    public String getAmbType() {
        return ambType;
    }

    public void setAmbType(String ambType) {
        this.ambType = ambType;
    }

    public String getAmbNumber() {
        return ambNumber;
    }

    public void setAmbNumber(String ambNumber) {
        this.ambNumber = ambNumber;
    }

    public String getAmbOwnedBy() {
        return ambOwnedBy;
    }

    public void setAmbOwnedBy(String ambOwnedBy) {
        this.ambOwnedBy = ambOwnedBy;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getStatusAvailability() {
        // The availability status is free text; nothing here limits it to a set of values.
        return statusAvailability;
    }

    public void setStatusAvailability(String statusAvailability) {
        this.statusAvailability = statusAvailability;
    }

    public String getBaseRate() {
        // Returned exactly as stored, with no formatting or currency added.
        return baseRate;
    }

    public void setBaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String getExtraNightCharges() {
        return extraNightCharges;
    }

    public void setExtraNightCharges(String extraNightCharges) {
        this.extraNightCharges = extraNightCharges;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhoto() {
        // Unlike getRealPicture, this is a string that the caller must load into an image.
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getDriverRating() {
        // The rating is a string, so sorting or comparing by it needs parsing first.
        return driverRating;
    }

    public void setDriverRating(String driverRating) {
        this.driverRating = driverRating;
    }

    public String getDriverFrom() {
        return driverFrom;
    }

    public void setDriverFrom(String driverFrom) {
        this.driverFrom = driverFrom;
    }

    public String getDriverTo() {
        return driverTo;
    }

    public void setDriverTo(String driverTo) {
        this.driverTo = driverTo;
    }

    public String getDriverCall() {
        // The string is returned as given to the constructor or setter; its format is not checked.
        return driverCall;
    }

    public void setDriverCall(String driverCall) {
        // Stores the value without checking it, so an empty or malformed string is kept.
        this.driverCall = driverCall;
    }
}
