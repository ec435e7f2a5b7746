// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// notification channel and launch-intent helpers.
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Notification helpers and the providers an app plugs into the SDK.
 */
public interface NotificationManager {
    /** Id of the channel {@link #createDefaultNotificationChannel} makes. */
    String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";
    /** Name of that channel, as users see it in the system settings. */
    String DEFAULT_CHANNEL_NAME = "Marketing";

    /** Gives the intent a notification opens. */
    interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
    }

    /** Gives the channel a notification is posted to. */
    interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }

    /**
     * Creates the default notification channel (on Android 8 and later, where channels exist) and
     * returns its id.
     */
    static String createDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager system =
                    (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (system != null && system.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                        DEFAULT_CHANNEL_NAME, android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    /**
     * Wraps a notification's content intent so that its opening is counted before the target
     * starts. This build has no analytics back end to count it, so the intent itself is returned.
     */
    static PendingIntent redirectIntentForAnalytics(Context context, PendingIntent pendingIntent,
            NotificationMessage message, boolean autoCancel) {
        return pendingIntent;
    }
}
