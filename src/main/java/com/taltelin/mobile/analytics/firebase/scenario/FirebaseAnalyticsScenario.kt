package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * An event for FA (Firebase Analytics): its name and the parameters logged with it.
 */
interface FirebaseAnalyticsScenario {

    /**
     * Name of the event, as FA reports it.
     */
    val eventName: String

    /**
     * The event's parameters, built anew for each logging.
     */
    fun bundle(): Bundle
}
