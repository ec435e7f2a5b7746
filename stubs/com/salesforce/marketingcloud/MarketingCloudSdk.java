// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// the SDK's entry point, as an SDK with no Marketing Cloud back end to register with.
package com.salesforce.marketingcloud;

import android.content.Context;
import android.util.Log;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.json.JSONObject;

/**
 * Entry point of the push SDK. This build has no Marketing Cloud back end, so initialisation ends
 * with {@link InitializationStatus.Status#FAILED} and the SDK never becomes ready: no instance of
 * it is ever handed out, and {@link #requestSdk} listeners are never called.
 */
public abstract class MarketingCloudSdk {
    private static final String LOG_TAG = "MarketingCloudSdk";

    /** Told how initialisation ended. */
    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    /** Told once the SDK is ready to use. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    MarketingCloudSdk() {
    }

    /**
     * Initialises the SDK with the given settings and tells the listener how that ended: FAILED,
     * since there is no Marketing Cloud back end in this build.
     */
    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        InitializationStatus status = new InitializationStatus(InitializationStatus.Status.FAILED,
                "no Marketing Cloud back end in this build (application " + config.applicationId()
                        + ", server " + config.marketingCloudServerUrl() + ")");
        Log.w(LOG_TAG, "Initialization " + status);
        if (listener != null) {
            listener.complete(status);
        }
    }

    /**
     * Asks for the SDK once it is ready. It never becomes ready in this build, so the listener is
     * not called.
     */
    public static void requestSdk(WhenReadyListener listener) {
        Log.d(LOG_TAG, "requestSdk: the SDK is not initialized, the request is dropped");
    }

    public abstract PushMessageManager getPushMessageManager();

    public abstract RegistrationManager getRegistrationManager();

    /** A snapshot of the SDK's state, for debugging. */
    public abstract JSONObject getSdkState();
}
