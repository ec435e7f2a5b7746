/*
 * Holds one constant key, which is internal and so visible only within this Kotlin module.
 */
package com.taltelin.mobile.mobileserviceselector.client

object EnvironmentContract {
    internal const val ANALYTICS_ADOBE_JSON_OPTION_KEY = "analyticsJSON"
}
