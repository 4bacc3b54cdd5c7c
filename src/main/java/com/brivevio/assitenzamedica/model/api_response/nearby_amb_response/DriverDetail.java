/*
 * One driver attached to a nearby-ambulance entry: id, name, mobile, the two route ends, an image
 * string and a rating. All are strings parsed by Gson from the keys named.
 */
package com.brivevio.assitenzamedica.model.api_response.nearby_amb_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetail {

    @SerializedName("driverId")
    @Expose
    private String driverId;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;
    @SerializedName("routeFrom")
    @Expose
    private String routeFrom;
    @SerializedName("routeTo")
    @Expose
    private String routeTo;
    @SerializedName("driverImage")
    @Expose
    private String driverImage;
    /**
     * The rating comes as text, so sorting or averaging by it needs parsing first and must deal
     * with null or non-numeric values.
     */
    @SerializedName("driverRating")
    @Expose
    private String driverRating;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getRouteFrom() {
        return routeFrom;
    }

    public String getRouteTo() {
        return routeTo;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getDriverRating() {
        return driverRating;
    }
}
