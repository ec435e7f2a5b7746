package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.util.log.Log

/**
 * Base of the [LaunchStrategy]s that start a screen of the app from an intent: the intent is
 * started in a new task (the context is the application's), with the launch's extras, unless the
 * item is the one already shown.
 */
abstract class IntentLaunchStrategy(
    protected val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem
) : LaunchStrategy {

    /**
     * The intent that opens the destination, or null when it cannot be opened now.
     */
    protected abstract fun buildIntent(): Intent?

    override fun launch(it: NavItem, bundle: Bundle?) {
        // Re-selecting the destination shown does nothing.
        if (it.id == selectedNavigationItem.id) {
            return
        }
        val intent = buildIntent()
        if (intent == null) {
            Log.w(TAG, "Nothing to launch for ${it.id}")
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        bundle?.let { extras -> intent.putExtras(extras) }
        context.startActivity(intent)
    }

    private companion object {
        const val TAG = "IntentLaunchStrategy"
    }
}
