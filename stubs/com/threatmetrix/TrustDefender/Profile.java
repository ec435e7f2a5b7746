// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the result
// of a profiling run.
package com.threatmetrix.TrustDefender;

/**
 * Holder of {@link Result}, the outcome of a profiling request.
 */
public final class Profile {
    private Profile() {
    }

    /**
     * Outcome of one profiling request: its status and the session id it was made for.
     */
    public static final class Result {
        private final THMStatusCode status;
        private final String sessionId;

        Result(THMStatusCode status, String sessionId) {
            this.status = status;
            this.sessionId = sessionId;
        }

        public THMStatusCode getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionId;
        }
    }
}
