// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the environment an SDK instance talks to.
package com.bazaarvoice.bvandroidsdk;

/**
 * Which Bazaarvoice environment a {@link BVSDK} is set up for. The stand-in sends both to the base
 * URL of its setting (see {@link BVSDK}) and names the environment in its log lines.
 */
public enum BazaarEnvironment {
    PRODUCTION,
    STAGING
}
