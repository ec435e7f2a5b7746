package com.taltelin.mobile.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

/**
 * Makes the [LaunchStrategy] of destinations that are another app: the app is opened when it is
 * installed, its store page otherwise.
 */
class ExternalAppLaunchStrategyFactory @Inject constructor(
    private val context: Context
) {

    /**
     * The strategy that opens the app with the package name.
     */
    operator fun get(packageName: String): LaunchStrategy = ExternalAppLaunchStrategy(packageName)

    private inner class ExternalAppLaunchStrategy(
        private val packageName: String
    ) : LaunchStrategy {

        override fun launch(it: NavItem, bundle: Bundle?) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Log.w(TAG, "Cannot open $packageName", ex)
            }
        }
    }

    private companion object {
        const val TAG = "ExternalAppLaunchStrategy"
        const val MARKET_DETAILS = "market://details?id="
    }
}
