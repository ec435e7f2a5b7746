package com.taltelin.mobile.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Makes the [LaunchStrategy] of destinations that are an activity: the activity is started as the
 * top of its task, with the launch's extras, unless it is the destination already shown.
 */
class NewTaskLaunchStrategyFactory @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem
) {

    /**
     * The strategy that starts the activity.
     */
    operator fun get(activityClass: KClass<out Activity>): LaunchStrategy =
        NewTaskLaunchStrategy(activityClass.java)

    private inner class NewTaskLaunchStrategy(
        private val activityClass: Class<out Activity>
    ) : LaunchStrategy {

        override fun launch(it: NavItem, bundle: Bundle?) {
            // Re-selecting the destination shown does nothing.
            if (it.id == selectedNavigationItem.id) {
                return
            }
            val intent = Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            bundle?.let { extras -> intent.putExtras(extras) }
            context.startActivity(intent)
        }
    }
}
