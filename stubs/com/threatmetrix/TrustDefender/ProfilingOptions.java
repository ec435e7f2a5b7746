// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the
// options of one profiling request.
package com.threatmetrix.TrustDefender;

/**
 * Options of a profiling request: the session id the profile is filed under.
 */
public class ProfilingOptions {
    private String sessionId;

    public ProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    String getSessionID() {
        return sessionId;
    }
}
