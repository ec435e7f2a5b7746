package com.taltelin.mobile.circular.vm

import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * An offer of a weekly ad as the item flows of the view model carry it: the same value as the
 * [WeeklyAdItem] the repository loads, so lists of either kind pass for the other.
 */
typealias ProductItem = WeeklyAdItem
