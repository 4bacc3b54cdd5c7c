/*
 * Reply with a list of BookingDetai under the bookingList key and the inherited status and msg.
 * Gson builds each element, and the list is null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.booking_list_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class BookingListResponse extends CommonResponse {

    @SerializedName("bookingList")
    @Expose
    private List<BookingDetai> bookingList;

    public List<BookingDetai> getBookingList() {
        return bookingList;
    }
}
