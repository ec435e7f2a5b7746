/*
 * Shows a product card over a leave-behind layer: showLeaveBehind makes the layer visible, colours
 * it and puts its icon on the side the swipe uncovers, and reset hides it again. isSwipeEnabled
 * and foregroundView both rest on views looked up in itemView, so a layout without the
 * leave-behind container is not swipeable.
 */
package com.taltelin.mobile.components.recyclerview

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext

/**
 * A product card over a leave-behind, so the card can be swiped away (e.g. to remove a
 * favorite).
 */
class SwipeProductViewHolder(builder: Builder) : EnrichedProductViewHolder(builder), SwipeProductVH {

    private val leaveBehind: LinearLayout? = itemView.findViewById(R.id.product_leave_behind)

    private val leaveBehindImage: ImageView? = itemView.findViewById(R.id.product_leave_behind_image)

    /**
     * Looked up on every read; null when the layout lacks product_view_cell.
     */
    override val foregroundView: View?
        get() = itemView.findViewById(R.id.product_view_cell)

    /**
     * Only the container counts here; a layout lacking the image view is still swipeable but shows
     * no icon.
     */
    override val isSwipeEnabled: Boolean
        get() = leaveBehind != null

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        showLeaveBehind(Gravity.START, backgroundColor, icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        showLeaveBehind(Gravity.END, backgroundColor, icon)
    }

    override fun reset() {
        leaveBehind?.visibility = View.GONE
    }

    private fun showLeaveBehind(gravity: Int, backgroundColor: Int, icon: Drawable?) {
        leaveBehind?.apply {
            visibility = View.VISIBLE
            // A start swipe gives START or CENTER_VERTICAL, which centres the icon vertically at
            // the start edge.
            this.gravity = gravity or Gravity.CENTER_VERTICAL
            setBackgroundColor(backgroundColor)
        }
        leaveBehindImage?.setImageDrawable(icon)
    }

    /**
     * Builds [SwipeProductViewHolder]s on the leave-behind card layout (the in-store one in
     * in-store mode).
     */
    class Builder(taltelinContext: TaltelinContext, parent: ViewGroup) :
        EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {

        override fun getDefaultLayout(): Int = R.layout.leave_behind_product_view

        override fun getInStoreModeSearchLayout(): Int = R.layout.leave_behind_product_view_in_store_mode

        override fun create(): SwipeProductViewHolder = SwipeProductViewHolder(this)
    }
}
