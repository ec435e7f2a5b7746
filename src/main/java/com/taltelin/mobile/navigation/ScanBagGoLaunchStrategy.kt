package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens Scan, Bag, Go: scanning and paying for items in the store.
 */
class ScanBagGoLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    override fun buildIntent(): Intent = Intent(context, EnhancedSbgHomeActivity::class.java)
}
