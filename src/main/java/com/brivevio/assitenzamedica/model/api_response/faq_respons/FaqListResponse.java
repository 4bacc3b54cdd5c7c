/*
 * Reply carrying a list of FaqModel under the faqList key plus the inherited status and msg. The
 * list stays null if the key is missing.
 */
package com.brivevio.assitenzamedica.model.api_response.faq_respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.util.List;

public class FaqListResponse extends CommonResponse {

    @SerializedName("faqList")
    @Expose
    private List<FaqModel> faqList;

    public List<FaqModel> getFaqList() {
        return faqList;
    }
}
