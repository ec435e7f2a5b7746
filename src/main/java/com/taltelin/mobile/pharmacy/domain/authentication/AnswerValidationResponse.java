package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the security answer check: whether the answer was right, whether the pharmacy account
 * is now locked (too many wrong answers), and the device's machine token when it is trusted.
 */
public class AnswerValidationResponse {
    @Expose
    @SerializedName("valid")
    private boolean valid;

    @Expose
    @SerializedName("locked")
    private boolean locked;

    @Expose
    @SerializedName("machineToken")
    private MachineToken machineToken;

    public boolean isValid() {
        return valid;
    }

    public boolean isLocked() {
        return locked;
    }

    public MachineToken getMachineToken() {
        return machineToken;
    }
}
