package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token the pharmacy backend issues for this device once the user has answered a security
 * question; it is sent back on later calls so the device is recognised.
 */
public class MachineToken {

    @Expose
    @SerializedName("value")
    private String value;

    public MachineToken() {
    }

    public MachineToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
