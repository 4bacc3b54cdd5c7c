/*
 * Reply with a list of CustomerSupport under the customerSupport key, beside the inherited status
 * and msg. The list is null when the key is absent.
 */
package com.brivevio.assitenzamedica.model.api_response.customerSupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class CustomerSupportResponse extends CommonResponse {

    @SerializedName("customerSupport")
    @Expose
    private List<CustomerSupport> customerSupport;

    public List<CustomerSupport> getCustomerSupport() {
        return customerSupport;
    }
}
