package com.taltelin.mobile.substitutions.models

import androidx.annotation.StringRes

/**
 * Section header of the confirmation list; a null [subTitle] hides the subtitle line.
 */
data class ConfirmationHeader(
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null
) : ConfirmationItem()
