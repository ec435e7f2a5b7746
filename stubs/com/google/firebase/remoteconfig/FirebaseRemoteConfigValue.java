// Stand-in for Firebase Remote Config (firebase-config), which no reachable registry serves: one
// config value.
package com.google.firebase.remoteconfig;

/**
 * A Remote Config value.
 */
public interface FirebaseRemoteConfigValue {
    /** The value as a string. */
    String asString();
}
