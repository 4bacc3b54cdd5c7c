/*
 * The signed-in user's record from a login reply. Gson fills it from short keys (uid, fname,
 * lname, email, mobile, logo) that differ from the UserDetailResponse key names for similar data.
 * Every field, including age, is a string and is only read back through getters.
 */
package com.brivevio.assitenzamedica.model.api_response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Server-side user id as a string. Any field missing from the reply is left null by Gson.
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("logo")
    @Expose
    private String logo;

    public String getUid() {
        return uid;
    }

    public String getAge() {
        return age;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getLogo() {
        return logo;
    }
}
