package com.brivevio.assitenzamedica.model.api_response.booking_list_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("bookingList")
    @Expose
    private List<BookingDetai> bookingList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<BookingDetai> getBookingList() {
        return bookingList;
    }
}
