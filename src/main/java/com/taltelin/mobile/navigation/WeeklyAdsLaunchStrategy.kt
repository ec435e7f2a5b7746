/*
 * Hands IntentLaunchStrategy the weekly ad circulars intent. The base class adds the new-task flag
 * and extras, and does nothing when weekly ads is already the selected item.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the weekly ads of the customer's store.
 */
class WeeklyAdsLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    /**
     * Never null, so the base class's null-intent warning path is never taken for this
     * destination.
     */
    override fun buildIntent(): Intent = WeeklyAdCircularsActivity.build(context)
}
