// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// push token and push message handling.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * Push handling of a ready SDK. The SDK never becomes ready in this build, so only the static
 * {@link #isMarketingCloudPush} is ever called.
 */
public interface PushMessageManager {
    /**
     * Whether a push came from Marketing Cloud: its data carries {@code _sid} set to {@code SFMC}.
     */
    static boolean isMarketingCloudPush(RemoteMessage message) {
        if (message == null) {
            return false;
        }
        Map<String, String> data = message.getData();
        return data != null && "SFMC".equals(data.get("_sid"));
    }

    /** Hands a Marketing Cloud push to the SDK; true when it was shown or otherwise handled. */
    boolean handleMessage(RemoteMessage message);

    void setPushToken(String token);

    String getPushToken();

    /** The SDK's push state, for debugging. */
    JSONObject getPushDebugInfo();
}
