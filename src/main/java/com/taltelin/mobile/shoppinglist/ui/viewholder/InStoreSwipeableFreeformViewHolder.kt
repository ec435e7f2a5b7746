/*
 * Adds swipe support to the free-form row: the leave-behind panel sits behind listViewCell, which
 * is exposed as the view a swipe moves. Either show method makes the panel visible with the given
 * colour and icon, differing only in aligning it to the start or end edge, and reset hides it
 * again; swiping is always enabled.
 */
package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.shoppinglist.databinding.SwipeableInStoreFreeformShoppingListItemBinding

/**
 * A [RecyclerView.ViewHolder], displaying a swipeable free form item in the users shopping list
 * whilst in store.
 */
class InStoreSwipeableFreeformViewHolder(
    binding: SwipeableInStoreFreeformShoppingListItemBinding
) : InStoreFreeformViewHolder(binding = binding), SwipeProductVH {

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        binding.listLeaveBehind.visibility = View.VISIBLE
        binding.listLeaveBehind.gravity = Gravity.START
        binding.listLeaveBehind.setBackgroundColor(backgroundColor)
        binding.listLeaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        binding.listLeaveBehind.visibility = View.VISIBLE
        binding.listLeaveBehind.gravity = Gravity.END
        binding.listLeaveBehind.setBackgroundColor(backgroundColor)
        binding.listLeaveBehindImage.setImageDrawable(icon)
    }

    override val foregroundView: View
        get() = binding.listViewCell

    /**
     * Only hides the panel; the row's alpha and checkbox are left as bound.
     */
    override fun reset() {
        binding.listLeaveBehind.visibility = View.GONE
    }

    override val isSwipeEnabled: Boolean
        get() = true
}
