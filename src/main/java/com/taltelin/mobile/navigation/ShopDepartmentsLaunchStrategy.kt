package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the departments to shop by category, as the "departments" deep link does.
 */
class ShopDepartmentsLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    override fun buildIntent(): Intent = Intent(context, CategorySearchActivity::class.java)
}
