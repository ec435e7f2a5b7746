// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// a device registration the SDK reports.
package com.salesforce.marketingcloud.registration;

/**
 * A device registration as the back end accepted it. This build has no back end, so none is ever
 * reported; the type only appears in {@link RegistrationManager.RegistrationEventListener}.
 */
public abstract class Registration {
    Registration() {
    }
}
