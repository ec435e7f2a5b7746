package com.taltelin.mobile.moreinfo.domain

import androidx.annotation.StringRes

/**
 * One question of an FAQ topic and its answer, as string resources.
 */
data class FaqContents(
    @StringRes val question: Int,
    @StringRes val answer: Int
)
