package com.taltelin.mobile.components.recyclerview

import android.view.View

/**
 * A list row that can be swiped sideways: the row ([foregroundView]) moves away and uncovers a
 * leave-behind in a color with an icon saying what the swipe does.
 */
interface SwipeProductVH : SwipeLeaveBehindView {

    /** The part of the row that moves with the swipe. */
    val foregroundView: View?

    /** False for rows that stay put. */
    val isSwipeEnabled: Boolean

    /** Hides the leave-behind. */
    fun reset()
}
