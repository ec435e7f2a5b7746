package com.taltelin.mobile.circular.service

import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.R
import com.taltelin.mobile.components.ShipAlertDialog
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * Tells whether ship is the active modality, for which the weekly ad's offers don't apply, and
 * warns the customer about it once per app run.
 */
class WeeklyAdShipUtil @Inject constructor(
    private val userModalityManager: UserModalityManager
) {

    /**
     * Whether ship is the active modality; no active modality counts as not ship.
     */
    fun isShipSelected(): Boolean =
        userModalityManager.getActiveModality()?.modalityType == ModalityType.SHIP

    /**
     * Shows the ship alert when ship is active and it wasn't shown yet in this app run.
     */
    fun displayDialogOnce(fragmentManager: FragmentManager) {
        if (isShipSelected() && !hasShownPrompt) {
            ShipAlertDialog.build(R.string.weekly_ad_title).show(fragmentManager, DIALOG_TAG)
            hasShownPrompt = true
        }
    }

    private companion object {
        const val DIALOG_TAG = "SHIP_ALERT_DIALOG"

        /**
         * Shared by all instances, so the prompt shows once per process whichever screen asks.
         */
        var hasShownPrompt = false
    }
}
