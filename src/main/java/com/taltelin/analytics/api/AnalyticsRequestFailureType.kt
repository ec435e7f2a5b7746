/*
 * Models the two kinds of failed analytics request, each pairing a string tag with its own
 * serializable payload class.
 */
package com.taltelin.analytics.api

import kotlinx.serialization.Serializable

/**
 * value is the lowercase tag for each case: "service" or "other".
 */
sealed class AnalyticsRequestFailureType(val value: String) {

    object Service : AnalyticsRequestFailureType("service") {

        @Serializable
        data class Data(
            val responseCode: Int
        )
    }

    object Other : AnalyticsRequestFailureType("other") {

        @Serializable
        data class Data(val message: String)
    }

}
