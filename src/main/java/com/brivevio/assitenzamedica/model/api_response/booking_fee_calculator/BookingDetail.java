/*
 * Holds one booking's details as Gson reads them from a JSON response: vehicle, route, fare,
 * payment mode and driver fields, each a private field with a plain getter and setter. Nothing is
 * checked or derived, so values stay exactly as parsed or set. A key missing from the JSON leaves
 * its field at null, or at 0 for the amount. @Expose matters only for a Gson instance built to
 * skip fields that lack it.
 */
package com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDetail {

    /**
     * This JSON key is capitalised, unlike the others. A rename of the field must keep this exact
     * annotation value, or the owner is no longer filled.
     */
    @SerializedName("OwnedBy")
    @Expose
    private String ownedBy;
    @SerializedName("ambulanceNo")
    @Expose
    private String ambulanceNo;
    @SerializedName("ambulanceImage")
    @Expose
    private String ambulanceImage;
    /**
     * Held as an int, so a JSON integer such as 450 parses directly. A fractional value such as
     * 450.5 makes Gson fail the parse rather than round it.
     */
    @SerializedName("bookingAmount")
    @Expose
    private int bookingAmount;
    @SerializedName("pickUpAddr")
    @Expose
    private String pickUpAddr;
    @SerializedName("dropAddr")
    @Expose
    private String dropAddr;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;
    @SerializedName("driverImage")
    @Expose
    private String driverImage;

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

    public String getAmbulanceImage() {
        return ambulanceImage;
    }

    public void setAmbulanceImage(String ambulanceImage) {
        this.ambulanceImage = ambulanceImage;
    }

    public int getBookingAmount() {
        return bookingAmount;
    }

    public void setBookingAmount(int bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public String getPickUpAddr() {
        return pickUpAddr;
    }

    public void setPickUpAddr(String pickUpAddr) {
        this.pickUpAddr = pickUpAddr;
    }

    public String getDropAddr() {
        return dropAddr;
    }

    public void setDropAddr(String dropAddr) {
        this.dropAddr = dropAddr;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }
}
