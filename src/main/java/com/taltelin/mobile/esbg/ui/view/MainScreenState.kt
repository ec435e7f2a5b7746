package com.taltelin.mobile.esbg.ui.view

/**
 * What the scan, bag, go home screen moves on to once the user picked how to finish the visit.
 */
sealed class MainScreenState {

    /**
     * Finish on the phone: pay (or weigh at the produce scale first) in the app.
     *
     * @property cardId the payment card chosen up front, or null to pick one at checkout.
     */
    data class MobilePayWrapper(val cardId: String?) : MainScreenState()
}
