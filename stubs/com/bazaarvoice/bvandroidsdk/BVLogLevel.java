// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// how much the SDK writes to the log.
package com.bazaarvoice.bvandroidsdk;

/**
 * Log levels of the SDK, most verbose first. VERBOSE logs every request and answer; ERROR logs only
 * failed requests.
 */
public enum BVLogLevel {
    VERBOSE,
    ERROR
}
