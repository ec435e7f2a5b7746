// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the
// callback a profiling request ends with.
package com.threatmetrix.TrustDefender;

/**
 * Told once when a profiling request has ended, on a background thread.
 */
public interface EndNotifier {
    void complete(Profile.Result result);
}
