/*
 * Holds one shared push controller, an anonymous class in a static field, and returns it from
 * getControllerInstance. init builds a Marketing Cloud configuration from string resources and
 * starts the SDK. It then fetches the FCM token and hands it to the SDK, and it sets a static flag
 * so that later init calls return early. register does nothing until that flag is set.
 * Notification taps go through a launch-intent provider that picks a destination from the
 * payload's custom keys, and each resulting PendingIntent is wrapped for analytics. Several
 * controller methods only return constants.
 */
package com.taltelin.mobile.push.impl;

import android.app.Application;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adobe.mobile.Config;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taltelin.mobile.R;
import com.taltelin.mobile.deeplink.RedirectWebViewActivity;
import com.taltelin.mobile.home.HomeActivity;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.Registration;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * Manager for initializing and interacting with the push notification platform.
 */
public class PushManager {
    private static final String LOG_TAG = "PushManager";
    /**
     * Set true only when init's try block finishes without an exception, and reset to false on any
     * exception so a later init call can try again; both init and register read it.
     */
    private static boolean isInitialized = false;
    /**
     * register casts this same instance to SalesforcePushControllerInterface to receive
     * registration events, so the anonymous class must keep implementing that interface.
     */
    private static final PushControllerInterface DefaultPushController =
            new SalesforcePushControllerInterface() {
                // intent extra key
                static final String EXTRA_NOTIFICATION_ID = "notificationId";
                // Returned by getPushIntentAction.
                private static final String ACTION_NOTIFICATION_OPENED =
                        "com.taltelin.mobile.push.DefaultPushController" + ".ACTION_NOTIFICATION_OPENED";
                // custom keys of the notification payload
                private static final String HTTP_LINK_KEY = "httpLink";
                private static final String DEEP_LINK_KEY = "deepLink";
                @Override
                public void init(Application context) {
                    // After one successful run, repeated init calls return here without rebuilding
                    // the config or setting the token again.
                    if (isInitialized) {
                        return;
                    }

                    try {

                        // The application id and access token come from string resources, so
                        // getString throws if either is absent and the catch below leaves the flag
                        // false; the channel provider creates the default notification channel for
                        // every message.
                        MarketingCloudConfig config = MarketingCloudConfig.builder()
                                .setApplicationId(context.getString(R.string.push_application_id))
                                .setAccessToken(context.getString(R.string.push_access_token))
                                .setAnalyticsEnabled(true)
                                .setMarketingCloudServerUrl("https://YOUR_TENANT_SUBDOMAIN.device.marketingcloudapis.com/")
                                .setMid("YOUR_MID")
                                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                                        R.drawable.ic_vector_push_coupon,
                                        getNotificationLaunchIntentProvider(),
                                        (notificationContext, notificationMessage) ->
                                                NotificationManager.createDefaultNotificationChannel(notificationContext)))
                                .build(context);

                        // Initializes the SDK

                        MarketingCloudSdk.init(context, config, initializationStatus -> {
                            // The status is only logged; a failed SDK start does not reach the
                            // catch, so isInitialized can still become true.
                            Log.i(LOG_TAG, "print " + initializationStatus.status());
                        });

                        // Hand the FCM token to the SDK

                        String  token = FirebaseInstanceId.getInstance().getToken(context.getString(R.string.gcm_sender_id), "FCM");

                            // getToken runs on the calling thread and throws IOException on
                            // failure, which the catch handles; the token is then set inside the
                            // SDK callback, together with the debug logging of SDK state.
                            MarketingCloudSdk.requestSdk(marketingSdk -> {
                                marketingSdk.getPushMessageManager().setPushToken(token);

                                com.taltelin.mobile.util.log.Log.d(LOG_TAG,"sdk state "+marketingSdk.getSdkState().toString());
                                com.taltelin.mobile.util.log.Log.d(LOG_TAG,marketingSdk.getPushMessageManager().getPushDebugInfo().toString());
                                com.taltelin.mobile.util.log.Log.d(LOG_TAG,"push token "+marketingSdk.getPushMessageManager().getPushToken());
                            });

                        // Reached only if building the config, calling SDK init and fetching the
                        // token all returned without throwing.
                        isInitialized = true;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Error during PushManager initialization", e);
                        isInitialized = false;
                    }
                }

                @Override
                public void register(Application application, String candidateId, String email) {
                    // Calls made before a successful init are dropped, not queued.
                    if (!isInitialized) {
                        return;
                    }
                    MarketingCloudSdk.requestSdk(marketingSdk -> {
                         // Registration listening is set up again on every register call;
                         // onRegistrationReceived below is empty, so the events have no effect.
                         marketingSdk.getRegistrationManager().registerForRegistrationEvents(
                                 (SalesforcePushControllerInterface) DefaultPushController);
                        // candidateId becomes the contact key and email is stored under the
                        // attribute name "email"; the edits apply on commit.
                        marketingSdk.getRegistrationManager().edit()
                                .setContactKey(candidateId)
                                .setAttribute("email", email)
                                .commit();
                     });
                }

                // This method and the enable, disable, tag and id methods below only return
                // constants or nothing, so push state is not tracked by this controller.
                @Override
                public boolean isPushSupported() {
                    return false;
                }

                @Override
                public void enablePush() {
                    return;
                }

                @Override
                public void disablePush() {
                    return;
                }

                @Override
                public boolean isPushEnabled() {
                    return true;
                }

                @Override
                public Set<String> getPushTags() {
                    return new HashSet<>(0);
                }

                @Override
                public void setPushTags(Set<String> tags) {
                    return;
                }

                @Override
                public String getPushID() {
                    return "";
                }

                /**
                 * Process final action name for notifications
                 *
                 * @return Final Intent Action (upon clicking notification message)
                 */
                @Override
                public String getPushIntentAction() {

                    return ACTION_NOTIFICATION_OPENED;
                }

                private String getDeepLinkInAppUrl(String link) {
                    String[] urlArr = link.split("a.deeplink.id");
                    // An empty array arises when the link consists only of marker matches, because
                    // split drops trailing empty strings.
                    if (urlArr.length < 1) {
                        return "";
                    }
                    String uri = urlArr[0].trim();
                    if (uri.length() < 1) {
                        return "";
                    }
                    return urlArr[0].length() < link.length() ? uri.substring(0, uri.length() - 1) : uri;
                }

                // The raw link string rides along as an extra under the notificationId key, next
                // to the parsed data URI.
                private Intent buildAppLinkIntent(String intentData) {
                    Uri dataUri = Uri.parse(intentData);
                    Intent resultIntent = new Intent(Intent.ACTION_VIEW, dataUri);
                    resultIntent.putExtra(EXTRA_NOTIFICATION_ID, intentData);
                    return resultIntent;
                }
                @Override
                public void onRegistrationReceived(@NonNull Registration registration) {
                }
                private NotificationManager.NotificationLaunchIntentProvider getNotificationLaunchIntentProvider() {
                    return ((context, notificationMessage) -> {
                        // A random request code per notification keeps FLAG_UPDATE_CURRENT from
                        // replacing the extras of an earlier notification's PendingIntent, because
                        // Android matches PendingIntents by request code as well as by intent.
                        int rCode = new Random().nextInt();

                        PendingIntent contentIntent;

                        Map<String, String> customKeys = notificationMessage.customKeys();

                        // The custom keys are dumped only when the app's logger is enabled.
                        if (com.taltelin.mobile.util.log.Log.isLoggingEnabled()) {
                            for (String customKey : customKeys.keySet()) {
                                com.taltelin.mobile.util.log.Log.i("PushManager",
                                        "customKeys !==! key : " + customKey +
                                                "  value : " + customKeys.get(customKey));
                            }
                        }

                        // httpLink wins when both link keys are present.
                        if (customKeys.containsKey(HTTP_LINK_KEY)) {
                            contentIntent = buildPendingIntent(context.getApplicationContext(),
                                    customKeys.get(HTTP_LINK_KEY), rCode);
                        } else if (customKeys.containsKey(DEEP_LINK_KEY)) {
                            // The deep link is reported to Adobe before the intent is built;
                            // requireNonNull throws if the key maps to null.
                            Config.trackAdobeDeepLink(Uri.parse(customKeys.get(DEEP_LINK_KEY)));
                            contentIntent = PendingIntent.getActivity(context, rCode,
                                    buildAppLinkIntent(getDeepLinkInAppUrl(Objects.requireNonNull(
                                            customKeys.get(DEEP_LINK_KEY)))), PendingIntent.FLAG_UPDATE_CURRENT);

                        } else {
                            // Without either link key, the tap opens HomeActivity.
                            contentIntent = PendingIntent.getActivity(context, rCode,
                                    new Intent(context, HomeActivity.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        // The SDK wraps the chosen intent, so the open is recorded before the
                        // destination launches.
                        return NotificationManager.redirectIntentForAnalytics(context, contentIntent,
                                notificationMessage, true);
                    });
                }
                // The back stack puts home first and then the web view with its parent stack, so
                // pressing back from the web page lands on home.
                private PendingIntent buildPendingIntent(Context context, String url, int requestCode) {
                    Intent homeIntent = HomeActivity.Companion.buildHomeActivityIntent(context);
                    Intent webViewIntent = RedirectWebViewActivity.buildIntent(context, url, false);
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context)
                            .addNextIntent(homeIntent)
                            .addNextIntentWithParentStack(webViewIntent);
                    return taskStackBuilder.getPendingIntent(
                            requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            };

    /**
     * Get the {@link PushControllerInterface} instance.
     *
     * @return the default controller instance.
     */
    public static PushControllerInterface getControllerInstance() {
        // Every caller gets the same instance, and the isInitialized flag is shared through it.
        return DefaultPushController;

    }
}
