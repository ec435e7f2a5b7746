package com.taltelin.mobile.pharmacy.domain.easyfill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message from the pharmacy backend meant to be shown to the customer as is, with its severity
 * ("error", "alert", ...).
 */
public class HumanReadableMessage implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("type")
    private String type;

    public HumanReadableMessage() {
    }

    public HumanReadableMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
