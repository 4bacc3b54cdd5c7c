/*
 * One booking row as Gson parses it from a list reply, with ambulance, fare, addresses, payment
 * mode, date, status and driver contact all kept as strings. Its toString decides what a spinner
 * or list shows. Parsed rows read as amount and date, while rows made by the one-argument
 * constructor show their own text.
 */
package com.brivevio.assitenzamedica.model.api_response.booking_list_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDetai {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("ownedBy")
    @Expose
    private String ownedBy;
    @SerializedName("ambulanceNo")
    @Expose
    private String ambulanceNo;
    @SerializedName("ambulanceImage")
    @Expose
    private String ambulanceImage;
    @SerializedName("bookingAmount")
    @Expose
    private String bookingAmount;
    @SerializedName("pickUpAddr")
    @Expose
    private String pickUpAddr;
    @SerializedName("dropAddr")
    @Expose
    private String dropAddr;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;
    @SerializedName("driverImage")
    @Expose
    private String driverImage;

    /**
     * A placeholder row: the spinner shows the text, which also stands as its booking id.
     */
    public BookingDetai(String bookingId) {
        // Every other field stays null, and a null bookingAmount is what makes toString fall back
        // to this text.
        this.bookingId = bookingId;
    }

    @Override
    public String toString() {
        // A null bookingAmount prints the id; this covers placeholders and any parsed row whose
        // amount was not sent. Otherwise the result is the rupee sign, the amount, a comma and the
        // date: amount "450" with bookingDate "d" gives "₹450, d".
        return bookingAmount == null ? bookingId : "\u20B9" + bookingAmount + ", " + bookingDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getOwnedBy() {
        return ownedBy;
    }

    public String getAmbulanceNo() {
        return ambulanceNo;
    }

    public String getAmbulanceImage() {
        return ambulanceImage;
    }

    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getPickUpAddr() {
        return pickUpAddr;
    }

    public String getDropAddr() {
        return dropAddr;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getStatus() {
        return status;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverImage() {
        return driverImage;
    }
}
