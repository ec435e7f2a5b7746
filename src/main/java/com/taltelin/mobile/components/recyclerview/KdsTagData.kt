package com.taltelin.mobile.components.recyclerview

import androidx.annotation.DrawableRes

/**
 * One tag of a product card: its text, its KdsTags type and an optional icon.
 */
data class KdsTagData(
    val label: String,
    val type: Int,
    @DrawableRes val iconResourceId: Int? = null
)
