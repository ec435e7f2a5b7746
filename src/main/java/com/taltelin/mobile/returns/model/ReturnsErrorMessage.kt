package com.taltelin.mobile.returns.model

import androidx.annotation.StringRes

/**
 * An error of the returns flow, shown in a dialog with [title] and [message].
 */
data class ReturnsErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int
)
