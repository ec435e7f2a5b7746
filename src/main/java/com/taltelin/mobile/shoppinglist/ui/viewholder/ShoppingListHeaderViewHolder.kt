/*
 * Renders a section header row whose label, chevron and action button depend on whether the Header
 * model is the completed, unavailable or first section. bind stores the model and configures the
 * views, and setListener wires the header tap and the action button to a HeaderClickListener. The
 * action callback reads the stored model at tap time, so it reports the most recently bound
 * header.
 */
package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.databinding.ListHeaderBinding
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListView

class ShoppingListHeaderViewHolder(private val binding: ListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var headerClickListener: HeaderClickListener
    lateinit var headerView: ShoppingListView.Header

    fun bind(shoppingListHeaderView: ShoppingListView.Header, isCompletedItemShown: Boolean) {
        headerView = shoppingListHeaderView

        binding.apply {
            viewDivider.gone()
            // The completed flag takes precedence over unavailable; any other header shows its own
            // text, while the content description always uses the raw header text.
            headerView.text = when {
                shoppingListHeaderView.isCompletedHeader -> root.context.getString(R.string.completed_items)
                shoppingListHeaderView.isUnavailableHeader -> root.context.getString(R.string.shopping_list_item_not_available_in_store)
                else -> shoppingListHeaderView.header
            }
            itemView.contentDescription = itemView.context.getString(
                R.string.category_header_content_description,
                shoppingListHeaderView.header
            )
            // Only the completed header stays enabled, and Android disabled views don't deliver
            // clicks, so only that header can trigger onClickHeader.
            headerView.isEnabled = shoppingListHeaderView.isCompletedHeader
            // The end drawable is a chevron pointing up while completed items are shown and down
            // while they are hidden; other headers get no drawable.
            headerView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (shoppingListHeaderView.isCompletedHeader) ResourcesCompat.getDrawable(
                        headerView.resources,
                        if (isCompletedItemShown) R.drawable.kds_icons_chevron_up else R.drawable.kds_icons_chevron_down,
                        null
                    ) else null,
                null
            )
            completedAction.text =
                when {
                    shoppingListHeaderView.isCompletedHeader -> root.context.getString(R.string.shopping_list_menu_uncheck_all)
                    // A header flagged as both completed and first gets the uncheck-all label,
                    // because the completed case is checked first.
                    shoppingListHeaderView.isFirstHeader -> root.context.getString(R.string.check_all_items)
                    else -> ""
                }
            completedAction.visibility =
                if (shoppingListHeaderView.isCompletedHeader ||
                    shoppingListHeaderView.isFirstHeader
                ) View.VISIBLE else View.GONE
        }
    }

    fun setListener(listener: HeaderClickListener) {
        headerClickListener = listener
        binding.apply {
            headerView.setOnClickListener {
                headerClickListener.onClickHeader()
            }
            completedAction.setOnClickListener {
                // Inside binding.apply, headerView resolves to the binding's view, so the
                // qualified reference is needed to pass the Header model.
                headerClickListener.onClickHeaderAction(this@ShoppingListHeaderViewHolder.headerView)
            }
        }
    }

    interface HeaderClickListener {
        fun onClickHeader()
        fun onClickHeaderAction(headerView: ShoppingListView.Header)
    }

    companion object {
        val VIEW_TYPE_HEADER = R.layout.list_header
    }
}
