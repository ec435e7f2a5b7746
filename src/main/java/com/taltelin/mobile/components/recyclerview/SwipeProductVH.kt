package com.taltelin.mobile.components.recyclerview

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A list row that can be swiped sideways: the row ([foregroundView]) moves away and uncovers a
 * leave-behind in a color with an icon saying what the swipe does.
 */
interface SwipeProductVH {

    /** The part of the row that moves with the swipe. */
    val foregroundView: View?

    /** False for rows that stay put. */
    val isSwipeEnabled: Boolean

    /** Shows the leave-behind uncovered by a swipe towards the end (a start-side action). */
    fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?)

    /** Shows the leave-behind uncovered by a swipe towards the start (an end-side action). */
    fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable)

    /** Hides the leave-behind. */
    fun reset()
}
