package com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("bookingDetail")
    @Expose
    private BookingDetail bookingDetail;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public BookingDetail getBookingDetail() {
        return bookingDetail;
    }
}
