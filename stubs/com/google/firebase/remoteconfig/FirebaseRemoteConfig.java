// Stand-in for Firebase Remote Config (firebase-config), which no reachable registry serves: the
// config client, as one that has never fetched anything and has no defaults set.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Map;

/**
 * Remote Config client. This build has no Firebase project to fetch from and the app sets no
 * defaults, so the active config is empty: every string key reads as
 * {@link #DEFAULT_VALUE_FOR_STRING} and {@link #getAll()} has no entries, as for a client that has
 * never fetched.
 */
public class FirebaseRemoteConfig {
    /** The value of a string key that the active config does not hold. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The active value of {@code key}. Nothing was ever fetched or set as a default, so no key has
     * one and the static default is returned.
     */
    public String getString(String key) {
        if (key == null) {
            throw new IllegalArgumentException("key must not be null");
        }
        return DEFAULT_VALUE_FOR_STRING;
    }

    /** Every active key with its value: none, since nothing was ever fetched or set. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return Collections.emptyMap();
    }
}
