package com.taltelin.mobile.ui.navigation.drawer

import androidx.annotation.StringRes

/**
 * A group of entries of the navigation drawer.
 *
 * @param ordinal the group's place in the drawer, first is 0
 * @param titleRes the title shown above the group's entries; none when null
 * @param analyticHeader how analytics name the group
 */
data class Group(
    val ordinal: Int,
    @StringRes val titleRes: Int?,
    val analyticHeader: String
)
