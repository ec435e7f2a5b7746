/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to the Marketing Cloud SDK.
 * Incoming messages that the SDK recognizes as its own are passed to its push message manager.
 * Each refreshed token is handed to the SDK as well. Context lookups are delegated to the hosting
 * Application.
 */
package com.taltelin.mobile.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public class TaltelinFirebaseMessagingeService extends FirebaseMessagingService implements TaltelinContextProvider {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Messages that fail this check are ignored; nothing else in this service handles them.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            MarketingCloudSdk.requestSdk(marketingSdk ->
                    marketingSdk.getPushMessageManager().handleMessage(remoteMessage));
        }
    }

    @Override
    public void onNewToken(final String s) {
        // The token reaches the SDK inside the requestSdk callback, so it is set only once that
        // callback receives an SDK instance.
        MarketingCloudSdk.requestSdk(marketingSdk ->
                marketingSdk.getPushMessageManager().setPushToken(s));
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Throws ClassCastException if the Application does not implement TaltelinContextProvider.
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }
}
