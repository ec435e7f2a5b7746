package com.taltelin.mobile.esbg.model.data

/**
 * What the payment confirmation screen shows: the session's receipt and the kind of code to show
 * with it.
 */
data class SbgConfirmationViewData(
    val currentSessionData: SbgCurrentSessionConfirmInfoModel,
    val confirmationStyle: SBGConfirmationStyle
)
