/*
 * Holds one security question read from JSON by Gson, an id with its question text, open to
 * reading only through getters.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the pharmacy account's security questions (GET /mobilepharmacy/security/questions).
 */
public class SecurityQuestion {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("question")
    private String question;

    /**
     * Null if the reply has no id key.
     */
    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
