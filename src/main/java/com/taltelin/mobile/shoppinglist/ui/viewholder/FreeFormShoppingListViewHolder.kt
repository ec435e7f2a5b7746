package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.databinding.SwipeableFreeformListItemBinding
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.util.Lce

/**
 * A [RecyclerView.ViewHolder], displaying a swipeable free form item in the users shopping list,
 * with a "find items" action that searches products similar to the item's name and shows them in
 * [similarItemsView] (built by [searchAction]), where one can replace the item.
 */
class FreeFormShoppingListViewHolder(
    val binding: SwipeableFreeformListItemBinding,
    private val context: Context?,
    private val searchAction: SearchAction,
    private val similarItemsView: View
) : RecyclerView.ViewHolder(binding.root), SwipeProductVH {

    private var shoppingListItem: ShoppingListItem? = null
    private var findItemListener: FreeFormShoppingListFindItemClickListener? = null
    private var itemCheckListener: CheckBoxViewHolder.ItemCheckListener? = null

    init {
        similarItemsView.visibility = View.GONE
        binding.swipeableFreeFormContainer.addView(similarItemsView)
        binding.freeFormShoppingListItemLayout.findItems.setOnClickListener {
            shoppingListItem?.let { item ->
                showProcessing(true)
                findItemListener?.findItemFor(item.name)
            }
        }
        binding.itemCheckbox.setOnClickListener {
            onItemChecked(binding.itemCheckbox.isChecked)
        }
        binding.checkboxContainer.setOnClickListener {
            onItemChecked(!binding.itemCheckbox.isChecked)
        }
    }

    /**
     * Populates the view holder with [item]; the similar items of a newly bound item are hidden
     * until they are bound.
     */
    fun bindList(
        item: ShoppingListItem,
        findItemListener: FreeFormShoppingListFindItemClickListener,
        checkListener: CheckBoxViewHolder.ItemCheckListener
    ) {
        if (shoppingListItem?.name != item.name) {
            hideSimilarItems()
        }
        shoppingListItem = item
        this.findItemListener = findItemListener
        this.itemCheckListener = checkListener
        binding.freeFormShoppingListItemLayout.itemName.text = item.name
        showFindSimilarItemsView(View.VISIBLE)
        setCheckedStateForItem(item.isChecked)
    }

    /**
     * Shows the state of the similar items search of the bound item: a progress indicator while
     * loading, the found products, or the error (also when nothing similar was found); no state
     * (the search was closed) hides them.
     */
    fun bindSimilarItems(similarItems: Lce<List<CartProduct>>?) {
        if (similarItems == null) {
            hideSimilarItems()
            return
        }
        val data = similarItems.data
        when {
            similarItems.isLoading -> showProcessing(true)
            similarItems.hasError() -> showError(similarItems.error?.messageToDisplay)
            data != null && data.isNotEmpty() -> showSimilarItems(data)
            data != null -> showError(null)
        }
    }

    /**
     * Sets the visibility of the "find items" action (INVISIBLE keeps its space).
     */
    fun showFindSimilarItemsView(visibility: Int) {
        binding.freeFormShoppingListItemLayout.findItems.visibility = visibility
    }

    private fun showSimilarItems(similarItems: List<CartProduct>) {
        showProcessing(false)
        hideError()
        searchAction.bindSimilarItemsView(similarItemsView, similarItems) { position, product, itemAction ->
            shoppingListItem?.let { item ->
                findItemListener?.replaceItemInList(product, position, item, itemAction)
            }
        }
        similarItemsView.visibility = View.VISIBLE
    }

    private fun showError(message: String?) {
        showProcessing(false)
        similarItemsView.visibility = View.GONE
        binding.freeFormErrorMessageSeparator.visibility = View.VISIBLE
        binding.freeFromSimilarItemsErrorMessage.visibility = View.VISIBLE
        binding.freeFromSimilarItemsErrorMessage.text =
            message ?: (context ?: binding.root.context).getString(R.string.search_results_none, shoppingListItem?.name.orEmpty())
    }

    private fun hideError() {
        binding.freeFormErrorMessageSeparator.visibility = View.GONE
        binding.freeFromSimilarItemsErrorMessage.visibility = View.GONE
    }

    private fun hideSimilarItems() {
        showProcessing(false)
        hideError()
        similarItemsView.visibility = View.GONE
    }

    private fun showProcessing(processing: Boolean) {
        binding.freeFormShoppingListItemLayout.itemsProcessing.visibility =
            if (processing) View.VISIBLE else View.GONE
    }

    private fun onItemChecked(checked: Boolean) {
        shoppingListItem?.let {
            itemCheckListener?.onItemChecked(adapterPosition, checked)
            setCheckedStateForItem(checked)
        }
    }

    /**
     * Dims the row and checks the box for a checked item; restores the row otherwise.
     */
    private fun setCheckedStateForItem(isChecked: Boolean) {
        if (isChecked) {
            binding.listLeaveBehind.visibility = View.GONE
        }
        binding.listViewCell.alpha = if (isChecked) DISABLED_VIEW_TRANSPARENCY else ENABLED_VIEW_TRANSPARENCY
        binding.itemCheckbox.isChecked = isChecked
    }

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

    override fun reset() {
        binding.listLeaveBehind.visibility = View.GONE
    }

    override val isSwipeEnabled: Boolean
        get() = true

    /**
     * Actions of the similar items search of a free form item.
     */
    interface FreeFormShoppingListFindItemClickListener {
        /** Searches products similar to [itemName]. */
        fun findItemFor(itemName: String)

        /** Hides the similar items found for [itemName]. */
        fun hideSimilarItems(itemName: String)

        /** Replaces [itemToBeReplaced] on the list with the picked similar product. */
        fun replaceItemInList(
            enrichedProduct: EnrichedProduct,
            positionInCarousel: Int,
            itemToBeReplaced: ShoppingListItem,
            itemAction: ItemAction
        )
    }

    companion object {
        private const val DISABLED_VIEW_TRANSPARENCY = 0.45f
        private const val ENABLED_VIEW_TRANSPARENCY = 1.0f
    }
}
