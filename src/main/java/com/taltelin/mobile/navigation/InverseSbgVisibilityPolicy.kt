package com.taltelin.mobile.navigation

import com.taltelin.mobile.instore.utils.InStorePreferences
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Hidden while a Scan, Bag, Go session is active in the store; visible otherwise.
 */
class InverseSbgVisibilityPolicy @Inject constructor(
    private val inStorePreferences: InStorePreferences
) : VisibilityPolicy {

    override val visible: Boolean
        get() = !inStorePreferences.isSbgActive
}
