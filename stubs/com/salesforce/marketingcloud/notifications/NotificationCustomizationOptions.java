// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// how the SDK builds the notifications it posts.
package com.salesforce.marketingcloud.notifications;

/**
 * The small icon, launch intent and channel of the notifications the SDK posts.
 */
public final class NotificationCustomizationOptions {
    private final int smallIconResId;
    private final NotificationManager.NotificationLaunchIntentProvider launchIntentProvider;
    private final NotificationManager.NotificationChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId,
            NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    /**
     * Options with the given small icon, launch intent provider and channel provider; the icon is
     * required.
     */
    public static NotificationCustomizationOptions create(int smallIconResId,
            NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        if (smallIconResId == 0) {
            throw new IllegalArgumentException("smallIconResId must be a drawable resource");
        }
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }
}
