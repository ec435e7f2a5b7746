// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the status
// codes its calls and profiling results report.
package com.threatmetrix.TrustDefender;

/**
 * Outcome of an SDK call or a profiling run, with a readable description.
 */
public enum THMStatusCode {
    THM_OK("Okay"),
    THM_NotYet("Not yet profiled"),
    THM_Already_Initialised("Already initialised"),
    THM_ConfigurationError("Configuration error"),
    THM_InvalidOrgID("Invalid Org ID");

    private final String desc;

    THMStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
