package com.taltelin.deeplink

import android.app.Activity
import android.content.Intent

/**
 * Starts what the deep link in an intent's data points to.
 */
interface DeepLinkDispatcher {

    /**
     * Looks up the deep link in [sourceIntent]'s data and starts its target from [activity].
     */
    fun dispatchFrom(activity: Activity, sourceIntent: Intent)
}
