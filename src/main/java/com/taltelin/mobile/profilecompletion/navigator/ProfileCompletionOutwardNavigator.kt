package com.taltelin.mobile.profilecompletion.navigator

import android.content.Context

/**
 * Defines where the Profile Completion flow routes to
 *
 */
interface ProfileCompletionOutwardNavigator {

    /**
     * Go to [HomeActivity]
     */
    fun launchHomeActivity(context: Context)

    /**
     * Go to the [TaltelinPayActivity]
     */
    fun launchKPayActivity(context: Context)
}
