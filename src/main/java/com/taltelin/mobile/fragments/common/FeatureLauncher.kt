package com.taltelin.mobile.fragments.common

import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.util.log.Log

/**
 * Opens a feature of the app by its menu id ("HOME", "COUPONS", "SETTINGS", ...), the way its
 * navigation entry does.
 */
object FeatureLauncher {

    private const val TAG = "FeatureLauncher"

    /**
     * Opens the feature; does nothing (but log) when no navigation entry has the id or the entry
     * is not offered now.
     */
    @JvmStatic
    fun launch(featureId: String) {
        val item = Navigation.INSTANCE.itemById(featureId)
        if (item == null || !item.visibilityPolicy.visible) {
            Log.w(TAG, "No visible feature $featureId")
            return
        }
        item.launchStrategy.launch(item, null)
    }
}
