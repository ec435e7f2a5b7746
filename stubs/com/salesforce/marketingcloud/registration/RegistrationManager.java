// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// the device registration (contact key and attributes) of a ready SDK.
package com.salesforce.marketingcloud.registration;

/**
 * Registration of this device with Marketing Cloud. Reached only through a ready SDK, which this
 * build never has.
 */
public interface RegistrationManager {
    /** Told each time the back end has accepted a registration. */
    interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }

    /** An edit of the registration, sent when committed. */
    interface Editor {
        Editor setContactKey(String contactKey);

        Editor setAttribute(String key, String value);

        /** Saves the edit; true when it was accepted for sending. */
        boolean commit();
    }

    void registerForRegistrationEvents(RegistrationEventListener listener);

    Editor edit();
}
