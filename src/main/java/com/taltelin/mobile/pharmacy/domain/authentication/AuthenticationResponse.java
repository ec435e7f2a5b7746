package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pharmacy sign-in (GET /mobilepharmacy/security/signin): the session of the signed-in
 * pharmacy user, and whether this device must still answer a security question before the
 * session may be used (a device without a machine token).
 */
public class AuthenticationResponse {
    @Expose
    @SerializedName("sessionToken")
    private String sessionToken;

    @Expose
    @SerializedName("machineToken")
    private MachineToken machineToken;

    @Expose
    @SerializedName("securityQuestionRequired")
    private boolean securityQuestionRequired;

    public String getSessionToken() {
        return sessionToken;
    }

    public MachineToken getMachineToken() {
        return machineToken;
    }

    public boolean isSecurityQuestionRequired() {
        return securityQuestionRequired;
    }
}
