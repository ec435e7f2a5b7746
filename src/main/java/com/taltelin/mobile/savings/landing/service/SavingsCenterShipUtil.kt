package com.taltelin.mobile.savings.landing.service

import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.R
import com.taltelin.mobile.components.ShipAlertDialog
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * Warns the customer once per app run that the savings center's coupons don't apply when ship is
 * the active modality.
 */
class SavingsCenterShipUtil @Inject constructor(
    private val userModalityManager: UserModalityManager
) {

    private fun isShipSelected(): Boolean =
        userModalityManager.getActiveModality()?.modalityType == ModalityType.SHIP

    /**
     * Shows the ship alert when ship is active and it wasn't shown yet in this app run.
     */
    fun displayDialog(fragmentManager: FragmentManager) {
        if (isShipSelected() && !hasShownPrompt) {
            ShipAlertDialog.build(R.string.coupons_lower_case).show(fragmentManager, DIALOG_TAG)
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
