/*
 * Fixed lowercase labels for profile completion analytics events.
 */
package com.taltelin.mobile.profilecompletion.utils

object AnalyticsConstants {
    const val SKIP_THIS_STEP = "skip this step"
    const val EXIT = "exit"
    const val START_SHOPPING = "start shopping"
    const val TRY_IT = "try it"
}
