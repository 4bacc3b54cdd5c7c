/*
 * Login reply: a single User under the user key, plus the status and msg inherited from
 * CommonResponse.
 */
package com.brivevio.assitenzamedica.model.api_response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

public class LoginResponse extends CommonResponse {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
