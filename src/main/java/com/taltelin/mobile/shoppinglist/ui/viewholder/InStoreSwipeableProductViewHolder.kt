/*
 * Shows an enriched product row in store that can be checked off and swiped. Its Builder supplies
 * the in_store_swipe_row layout to the parent builder, and every view is looked up by id on each
 * use instead of being held in fields. Checkbox taps and bindCheckbox both go through
 * setCheckedStateForItem, which dims the row to 0.45 alpha when checked and restores it otherwise,
 * while the swipe methods show or hide the leave-behind panel behind list_view_cell.
 */
package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A swipeable product item within a shopping list whilst in-store.
 */
class InStoreSwipeableProductViewHolder(
    val builder: Builder,
    private val checkListener: ItemCheckListener
) : EnrichedProductViewHolder(builder), SwipeProductVH {

    init {
        itemView.findViewById<CheckBox>(R.id.item_checkbox).setOnClickListener {
            // A tap can arrive after the holder has lost its adapter position, e.g. during
            // removal; such taps are dropped so the listener never receives NO_POSITION.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemView.findViewById<CheckBox>(R.id.item_checkbox).let { checkbox ->
                    val isChecked = checkbox.isChecked
                    checkListener.onItemChecked(adapterPosition, isChecked)
                    setCheckedStateForItem(isChecked)
                }
            }
        }
    }

    /**
     * Dims the row and checks the box for a checked item; restores the row otherwise.
     */
    private fun setCheckedStateForItem(isChecked: Boolean) {
        when {
            isChecked -> {
                itemView.findViewById<LinearLayout>(R.id.list_view_cell).alpha = DISABLED_VIEW_TRANSPARENCY
                itemView.findViewById<CheckBox>(R.id.item_checkbox).isChecked = true
            }
            else -> {
                itemView.findViewById<LinearLayout>(R.id.list_view_cell).alpha = ENABLED_VIEW_TRANSPARENCY
                itemView.findViewById<CheckBox>(R.id.item_checkbox).isChecked = false
            }
        }
    }

    /**
     * Sets the checkbox on binding.
     */
    fun bindCheckbox(isChecked: Boolean) {
        // Clears any leave-behind left from a previous swipe before the recycled holder shows its
        // new item.
        reset()
        itemView.findViewById<CheckBox>(R.id.item_checkbox).isChecked = isChecked
        setCheckedStateForItem(isChecked)
    }

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).gravity = Gravity.START
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).setBackgroundColor(backgroundColor)
        itemView.findViewById<ImageView>(R.id.list_leave_behind_image).setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).gravity = Gravity.END
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).setBackgroundColor(backgroundColor)
        itemView.findViewById<ImageView>(R.id.list_leave_behind_image).setImageDrawable(icon)
    }

    /**
     * Exposes the row cell as the swipeable foreground; it is the same view that
     * setCheckedStateForItem dims.
     */
    override val foregroundView: View?
        get() = itemView.findViewById<LinearLayout>(R.id.list_view_cell)

    override fun reset() {
        itemView.findViewById<LinearLayout>(R.id.list_leave_behind).visibility = View.GONE
    }

    override val isSwipeEnabled: Boolean
        get() = true

    /**
     * Provides building blocks to a [InStoreSwipeableProductViewHolder].
     */
    class Builder(
        userManagerComponent: TaltelinUserManagerComponent,
        configurationComponent: ConfigurationComponent,
        parent: ViewGroup
    ) : EnrichedProductViewHolder.Builder<Builder>(userManagerComponent, configurationComponent, parent) {
        /**
         * Only the layout differs from the parent builder; the user manager, configuration and
         * parent are passed up unchanged.
         */
        override fun getLayoutId(): Int {
            return R.layout.in_store_swipe_row
        }
    }

    companion object {
        private const val DISABLED_VIEW_TRANSPARENCY = 0.45f
        private const val ENABLED_VIEW_TRANSPARENCY = 1.0f
    }
}
