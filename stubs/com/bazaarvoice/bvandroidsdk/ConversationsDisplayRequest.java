// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// what every Conversations display request has in common.
package com.bazaarvoice.bvandroidsdk;

import okhttp3.HttpUrl;

/**
 * A read request of the Conversations API: the endpoint under the base URL and its query
 * parameters.
 */
public abstract class ConversationsDisplayRequest {
    static final String API_VERSION = "5.4";

    /** Path of the endpoint below the base URL, e.g. {@code data/reviews.json}. */
    abstract String getEndPoint();

    /** Adds this request's own query parameters. */
    abstract void addQueryParameters(HttpUrl.Builder url);

    /**
     * The full URL of this request under the SDK's base URL, with the API version and, when
     * configured, the passkey.
     */
    HttpUrl toHttpUrl(BVSDK sdk) {
        HttpUrl endpoint = sdk.getBaseUrl().resolve(getEndPoint());
        if (endpoint == null) {
            throw new IllegalStateException("Cannot resolve " + getEndPoint() + " under " + sdk.getBaseUrl());
        }
        HttpUrl.Builder url = endpoint.newBuilder().addQueryParameter("apiversion", API_VERSION);
        if (sdk.getPasskey() != null) {
            url.addQueryParameter("passkey", sdk.getPasskey());
        }
        addQueryParameters(url);
        return url.build();
    }

    /**
     * An equality filter value of the Conversations API, e.g. {@code Id:eq:123}. Backslashes,
     * commas and colons in the value are escaped with a backslash, as the API asks.
     */
    static String equalityFilter(String field, String value) {
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == ',' || c == ':') {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return field + ":eq:" + escaped;
    }
}
