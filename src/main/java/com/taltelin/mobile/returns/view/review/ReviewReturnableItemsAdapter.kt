/*
 * Shows a fixed list of ReturnableItem as rows of a single view type, and passes the view model to
 * each holder so it can handle clicks.
 */
package com.taltelin.mobile.returns.view.review

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnableItem

class ReviewReturnableItemsAdapter(
    private val items: List<ReturnableItem>,
    private val viewModel: ReturnsViewModel
) : RecyclerView.Adapter<ReviewReturnableItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewReturnableItemViewHolder {
        return ReviewReturnableItemViewHolder.createViewHolder(parent, viewModel)
    }

    override fun onBindViewHolder(holder: ReviewReturnableItemViewHolder, position: Int) {
        // The view data is built fresh on each bind, and the position is always below items.size.
        holder.bind(items[position].getViewData())
    }

    /**
     * The list never changes after construction, so the adapter has no notify calls.
     */
    override fun getItemCount(): Int = items.size
}
