/*
 * One question-and-answer pair, filled by Gson from the question and answer keys and read through
 * getters only.
 */
package com.brivevio.assitenzamedica.model.api_response.faq_respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqModel {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
