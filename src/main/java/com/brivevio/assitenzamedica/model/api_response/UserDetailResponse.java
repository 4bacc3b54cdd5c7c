/*
 * Gson target for a user profile reply. Each private field is filled from the JSON key named in
 * its @SerializedName, and only getters are exposed, so the object is read-only once parsed.
 * Unlike the list replies it does not extend CommonResponse, so it carries a message field but no
 * status to compare against "200".
 */
package com.brivevio.assitenzamedica.model.api_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailResponse {

    /**
     * The only reply-level field here; with no status key, callers have no success code to test on
     * this type.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("userLogo")
    @Expose
    private String userLogo;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Age and pincode are kept as the strings sent, so any numeric use must parse them and deal
     * with null or non-digit text.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getMessage() {
        return message;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }
}
