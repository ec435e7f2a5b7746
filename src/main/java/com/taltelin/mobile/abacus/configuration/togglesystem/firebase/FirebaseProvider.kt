package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Hands [FirebaseToggleSystem] the Remote Config client the experiments are read from.
 */
open class FirebaseProvider {

    /**
     * The app's Remote Config client; throws when Firebase is not set up.
     */
    open fun get(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
