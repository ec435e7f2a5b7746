package com.taltelin.mobile.pharmacy.login.web.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.authentication.MachineToken;

/**
 * Reply of the pharmacy web sign-in (GET /mobilepharmacy/security/websignin), which signs the
 * user in to pharmacy with the banner account's token: the pharmacy session, and whether this
 * device must still answer a security question (a device without a machine token).
 */
public class WebSignInResponse {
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
