package com.taltelin.mobile.digitalcoupons.service

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.components.ShipAlertDialog
import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * A util class that allows to know when [ModalityType.SHIP] is selected, and if needed also display
 * an alert message about the lack of ship in this page.
 */
class CouponShipUtil @Inject constructor(
    private val userModalityManager: UserModalityManager
) {
    // These variables are used to control when a dialog must be shown, and if it has already been
    // shown during this session.
    companion object {
        /**
         * Companion state is shared by every instance, so each prompt shows at most once per
         * process, whichever screen asks. Nothing here resets it.
         */
        private var hasShownCashBackPrompt = false
        private var hasShownCouponPrompt = false
    }

    /**
     * Check if [ModalityType.SHIP] is the current selected modality.
     * @return true if [userModalityManager] is set to [ModalityType.SHIP].
     */
    private fun isShipSelected(): Boolean {
        val activeModality = userModalityManager.getActiveModality()
        // A null active modality counts as not ship.
        return ModalityType.SHIP == activeModality?.modalityType
    }

    /**
     * Display an Alert Dialog using the [FragmentManager] given, and a Subject string resource.
     */
    private fun displayDialog(
        fragmentManager: FragmentManager,
        @StringRes subject: Int,
    ) {
        ShipAlertDialog.build(subject)
            .show(fragmentManager, "SHIP_ALERT_DIALOG")
    }

    /**
     * Display an Alert Dialog about CashBack deals if it has not been shown already.
     */
    private fun displayCashBackDialog(fragmentManager: FragmentManager) {
        if (!hasShownCashBackPrompt) {
            displayDialog(fragmentManager, R.string.coupon_cash_back_deals_lower_case)
            // The flag is set only after the dialog call returns, so if show throws, the prompt
            // stays eligible next time.
            hasShownCashBackPrompt = true
        }
    }

    /**
     * Display an Alert Dialog about coupons if it has not been shown already.
     */
    private fun displayCouponDialog(fragmentManager: FragmentManager) {
        if (!hasShownCouponPrompt) {
            displayDialog(fragmentManager, com.taltelin.mobile.R.string.coupons_lower_case)
            hasShownCouponPrompt = true
        }
    }

    /**
     * If ship has been selected in [userModalityManager], display an alert dialog about contents.
     * @param fragmentManager a FragmentManager used to display the DialogFragment created.
     * @param isCashBack true if CashBack deals will be shown.
     */
    fun displayDialog(fragmentManager: FragmentManager, isCashBack: Boolean) {
        // When ship is not selected, nothing is shown and neither flag changes, so switching to
        // ship later still prompts once.
        if (isShipSelected()) {
            if (isCashBack) {
                displayCashBackDialog(fragmentManager)
            } else {
                displayCouponDialog(fragmentManager)
            }
        }
    }
}
