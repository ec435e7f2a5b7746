package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * The signed-in pharmacy user as far as the requests need it: the session token of the current
 * pharmacy session and the device's machine token.
 */
public class PharmacyUser {

    private final String sessionToken;

    private final MachineToken machineToken;

    public PharmacyUser(String sessionToken, MachineToken machineToken) {
        this.sessionToken = sessionToken;
        this.machineToken = machineToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public MachineToken getMachineToken() {
        return machineToken;
    }
}
