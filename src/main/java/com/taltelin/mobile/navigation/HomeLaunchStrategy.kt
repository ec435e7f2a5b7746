/*
 * Gives IntentLaunchStrategy the home screen's intent; the base class starts it in a new task with
 * the launch's extras unless home is already the selected item.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the home screen, clearing the screens above it.
 */
class HomeLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    /**
     * Built from the Context passed to the constructor, which the base class keeps as its
     * protected context.
     */
    override fun buildIntent(): Intent = HomeActivity.buildHomeActivityIntent(context)
}
