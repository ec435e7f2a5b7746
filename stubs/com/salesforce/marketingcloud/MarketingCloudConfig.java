// Stand-in for the Salesforce Marketing Cloud MobilePush SDK, which no reachable registry serves:
// the settings the SDK is initialised with.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Settings of the push SDK: the app's id and access token, the tenant's server URL and MID,
 * whether analytics are on, and how notifications are built.
 */
public final class MarketingCloudConfig {
    private final String applicationId;
    private final String accessToken;
    private final boolean analyticsEnabled;
    private final String marketingCloudServerUrl;
    private final String mid;
    private final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder builder) {
        this.applicationId = builder.applicationId;
        this.accessToken = builder.accessToken;
        this.analyticsEnabled = builder.analyticsEnabled;
        this.marketingCloudServerUrl = builder.marketingCloudServerUrl;
        this.mid = builder.mid;
        this.notificationCustomizationOptions = builder.notificationCustomizationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    String applicationId() {
        return applicationId;
    }

    String marketingCloudServerUrl() {
        return marketingCloudServerUrl;
    }

    /**
     * Builder of {@link MarketingCloudConfig}.
     */
    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private boolean analyticsEnabled;
        private String marketingCloudServerUrl;
        private String mid;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        Builder() {
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
            this.marketingCloudServerUrl = marketingCloudServerUrl;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        /**
         * Builds the settings. The application id, access token, server URL and notification
         * options are required; a missing one throws IllegalStateException.
         */
        public MarketingCloudConfig build(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context must not be null");
            }
            requireText(applicationId, "applicationId");
            requireText(accessToken, "accessToken");
            requireText(marketingCloudServerUrl, "marketingCloudServerUrl");
            if (notificationCustomizationOptions == null) {
                throw new IllegalStateException("notificationCustomizationOptions is required");
            }
            return new MarketingCloudConfig(this);
        }

        private static void requireText(String value, String name) {
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalStateException(name + " is required");
            }
        }
    }
}
