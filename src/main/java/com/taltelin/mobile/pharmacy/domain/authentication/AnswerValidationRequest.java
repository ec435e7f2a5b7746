package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the security answer check (POST /mobilepharmacy/security/validate): the question
 * answered, the answer, and whether the device is to be trusted (given a machine token).
 */
public class AnswerValidationRequest {
    @Expose
    @SerializedName("questionId")
    private final String questionId;

    @Expose
    @SerializedName("answer")
    private final String answer;

    @Expose
    @SerializedName("trustDevice")
    private final boolean trustDevice;

    public AnswerValidationRequest(String questionId, String answer, boolean trustDevice) {
        this.questionId = questionId;
        this.answer = answer;
        this.trustDevice = trustDevice;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isTrustDevice() {
        return trustDevice;
    }
}
