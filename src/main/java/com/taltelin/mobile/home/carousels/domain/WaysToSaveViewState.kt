package com.taltelin.mobile.home.carousels.domain

import androidx.annotation.StringRes

/**
 * What the "ways to save" carousel shows: its page and the text of the "view more" button.
 */
data class WaysToSaveViewState(
    val state: WaysToSaveState,
    @StringRes val actionText: Int
)
