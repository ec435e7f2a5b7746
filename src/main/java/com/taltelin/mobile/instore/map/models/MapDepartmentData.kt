package com.taltelin.mobile.instore.map.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Data Class containing polygon data information
 * for rendering polygons of departments on map
 */
data class MapDepartmentData(
    val polygonId: String,
    @ColorRes val fillColor: Int,
    @ColorRes val strokeColor: Int,
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val drawSection: Boolean = true
)
