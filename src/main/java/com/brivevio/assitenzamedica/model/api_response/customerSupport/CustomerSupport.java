/*
 * One support entry: an id read from the cId key, a question and its answer. All three are strings
 * that Gson fills and getters read, and the id's getter is getCId.
 */
package com.brivevio.assitenzamedica.model.api_response.customerSupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSupport {

    @SerializedName("cId")
    @Expose
    private String cId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getCId() {
        return cId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
