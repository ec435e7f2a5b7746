// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// a received notification's content.
package com.salesforce.marketingcloud.notifications;

import java.util.Map;

/**
 * A notification the SDK received. The SDK never becomes ready in this build, so none is ever
 * made; it is the argument of the notification providers the app hands to the SDK.
 */
public abstract class NotificationMessage {
    NotificationMessage() {
    }

    /** The custom key/value pairs sent with the notification. */
    public abstract Map<String, String> customKeys();
}
