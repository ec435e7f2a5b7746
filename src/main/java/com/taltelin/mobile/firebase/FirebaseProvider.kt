/*
 * Picks the Firebase web client ID string resource that matches the app's current environment,
 * reading both from injected dependencies each time it is called.
 */
package com.taltelin.mobile.firebase

import android.content.Context

import com.taltelin.mobile.R
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent

import javax.inject.Inject

/**
 * Providing the different FirebaseKey
 */
class FirebaseProvider @Inject constructor(
    private val context: Context,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent
) {

    /**
     * Going to provide the Firebase WebClientId according to the current environment
     */
    fun webClientId(): String {
        // Matching is on the exact environment name, so any name other than Development, Stage or
        // Test falls through to the production client ID.
        return when (applicationEnvironmentComponent.currentApplicationEnvironment.name) {
            "Development" -> context.resources.getString(R.string.firebase_dev_web_clientId)
            "Stage" -> context.resources.getString(R.string.firebase_stage_web_clientId)
            "Test" -> context.resources.getString(R.string.firebase_test_web_clientId)
            else -> context.resources.getString(R.string.firebase_prod_web_clientId)
        }
    }

    companion object {
        const val LEGACY_FIREBASE_TAG = "LegacyFirebaseTag"
    }
}
