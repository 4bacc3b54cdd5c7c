/*
 * Reply holding one BookingDetail under the bookingDetail key, with status and msg inherited from
 * CommonResponse. The detail is null when the key is missing.
 */
package com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

public class PaymentResponse extends CommonResponse {

    @SerializedName("bookingDetail")
    @Expose
    private BookingDetail bookingDetail;

    public BookingDetail getBookingDetail() {
        return bookingDetail;
    }
}
