/*
 * Sends Firebase analytics scenarios to Firebase only while the FIREBASE_ANALYTICS bootstrap
 * feature is enabled. logEvent checks that toggle through the configuration client on each call.
 * If it is on, it gets the FirebaseAnalytics instance for the given context and logs the
 * scenario's event name and bundle. Its component lifecycle hooks do nothing.
 */
package com.taltelin.mobile.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.core.application.ApplicationComponent
import javax.inject.Inject

/**
 * Firebase Analytics event handler.
 */
class FirebaseAnalyticsInterceptor @Inject constructor(
    private val configurationClient: ConfigurationClient
) :
    ApplicationComponent {

    fun getInstance(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(scenario: FirebaseAnalyticsScenario, context: Context) {
        // The toggle is read on every call, so a change applies to the next event. While the
        // toggle is off, events are dropped with no error.
        if (isFirebaseToggleEnabled())
            getInstance(context).logEvent(scenario.eventName, scenario.bundle())
    }

    private fun isFirebaseToggleEnabled() = configurationClient
        .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.FIREBASE_ANALYTICS)

    override fun onCreate(taltelinContext: TaltelinContext?) {
        // nothing to do
    }

    override fun onLoad(taltelinContext: TaltelinContext) {
        // nothing to do
    }

    /**
     * Returning null rather than an empty list declares no component dependencies.
     */
    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? {
        return null
    }
}
