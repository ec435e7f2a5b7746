// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// how SDK initialisation ended.
package com.salesforce.marketingcloud;

/**
 * Outcome of {@link MarketingCloudSdk#init}.
 */
public final class InitializationStatus {
    /** How initialisation ended. */
    public enum Status {
        SUCCESS,
        COMPLETED_WITH_DEGRADED_FUNCTIONALITY,
        FAILED
    }

    private final Status status;
    private final String reason;

    InitializationStatus(Status status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    public Status status() {
        return status;
    }

    @Override
    public String toString() {
        return status + (reason == null ? "" : ": " + reason);
    }
}
