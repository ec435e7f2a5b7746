package com.taltelin.mobile.mypurchases.actions.model

import androidx.annotation.StringRes

/**
 * The confirmation an action asks for before it is taken: a dialog with [titleRes], [textRes], a
 * primary (confirming) and a secondary (dismissing) button.
 */
data class PromptForInputData(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @StringRes val primaryButtonRes: Int,
    @StringRes val secondaryButtonRes: Int
)
