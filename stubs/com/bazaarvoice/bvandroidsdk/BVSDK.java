// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the SDK instance that holds the settings its clients send requests with.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;
import android.util.Log;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Settings shared by the SDK's clients: the environment, the HTTP client, the log level, and where
 * the Conversations API is.
 *
 * <p>The base URL comes from the system property {@value #BASE_URL_PROPERTY}, and falls back to
 * {@value #DEFAULT_BASE_URL} on this machine. The API passkey comes from the system property
 * {@value #PASSKEY_PROPERTY}; without it requests carry no passkey.
 */
public class BVSDK {
    /** System property naming the base URL that Conversations requests go to. */
    public static final String BASE_URL_PROPERTY = "bazaarvoice.baseUrl";
    /** System property holding the Conversations API passkey. */
    public static final String PASSKEY_PROPERTY = "bazaarvoice.passkey";
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";
    static final String LOG_TAG = "BVSDK";

    private final BazaarEnvironment environment;
    private final OkHttpClient okHttpClient;
    private final BVLogLevel logLevel;
    private final HttpUrl baseUrl;
    private final String passkey;

    private BVSDK(Builder builder) {
        this.environment = builder.environment;
        this.okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
        this.logLevel = builder.logLevel;
        String configuredUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        HttpUrl parsed = HttpUrl.parse(configuredUrl.endsWith("/") ? configuredUrl : configuredUrl + "/");
        if (parsed == null) {
            throw new IllegalStateException(
                    BASE_URL_PROPERTY + " is not an http(s) URL: " + configuredUrl);
        }
        this.baseUrl = parsed;
        String configuredPasskey = System.getProperty(PASSKEY_PROPERTY);
        this.passkey = configuredPasskey == null || configuredPasskey.isEmpty() ? null : configuredPasskey;
    }

    /**
     * Starts building an SDK instance for the given application and environment.
     */
    public static Builder builder(Application application, BazaarEnvironment environment) {
        return new Builder(application, environment);
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    HttpUrl getBaseUrl() {
        return baseUrl;
    }

    String getPasskey() {
        return passkey;
    }

    void logVerbose(String message) {
        if (logLevel == BVLogLevel.VERBOSE) {
            Log.v(LOG_TAG, "[" + environment + "] " + message);
        }
    }

    void logError(String message, Throwable cause) {
        Log.e(LOG_TAG, "[" + environment + "] " + message, cause);
    }

    /**
     * Builder of {@link BVSDK}.
     */
    public static class Builder {
        private final Application application;
        private final BazaarEnvironment environment;
        private OkHttpClient okHttpClient;
        private BVLogLevel logLevel = BVLogLevel.ERROR;

        Builder(Application application, BazaarEnvironment environment) {
            if (application == null) {
                throw new IllegalArgumentException("application must not be null");
            }
            if (environment == null) {
                throw new IllegalArgumentException("environment must not be null");
            }
            this.application = application;
            this.environment = environment;
        }

        /** Sets how much the SDK logs. */
        public Builder logLevel(BVLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /** Sets the HTTP client the SDK's requests go through. */
        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public BVSDK build() {
            return new BVSDK(this);
        }
    }
}
