/*
 * Binds one row of the review list from an item's ViewData, filling in the image, description,
 * refund amount, optional quoted comment, quantity and reason, and forwarding taps to the shared
 * view model. Holders come from createViewHolder, and the adapter calls bind again whenever a
 * holder is reused for another position.
 */
package com.taltelin.mobile.returns.view.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsReviewReturnableItemBinding
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.setPrice
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.ui.extensions.setText

class ReviewReturnableItemViewHolder(
    private val binding: ReturnsReviewReturnableItemBinding,
    private val viewModel: ReturnsViewModel
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewData: ReturnableItem.ViewData) {
        binding.apply {
            productImage.loadImage(viewData.imageURL)
            productDescription.text = viewData.description
            refundPrice.setPrice(viewData.refundTotal)
            // Visibility is set in both directions because holders are reused, so a row that
            // showed comments must hide them for an item without any.
            commentLabel.isVisible = viewData.shouldShowComments
            commentDescription.isVisible = viewData.shouldShowComments
            if (viewData.shouldShowComments) {
                // The text is only set when it will be shown. Hidden rows keep stale text that is
                // never visible.
                commentDescription.setText(R.string.common_quoted_text, viewData.comments)
            }
            // The quantity goes in twice, once to choose the plural form and once to fill in the
            // number, for example 3 for "3 items".
            quantityToRefund.setQuantityText(
                R.plurals.returns_quantity_text,
                viewData.quantityToRefund,
                viewData.quantityToRefund
            )
            refundReason.setText(R.string.refund_reason_text, viewData.returnReason)
            // The listener is replaced on every bind so that a recycled row reports its current
            // item, not the item it showed before.
            listItemContainer.setOnClickListener {
                viewModel.onItemClicked(viewData.item)
            }
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            viewModel: ReturnsViewModel
        ): ReviewReturnableItemViewHolder {
            // Passing the parent without attaching gives the row its layout params. RecyclerView
            // attaches the view itself.
            return ReviewReturnableItemViewHolder(
                ReturnsReviewReturnableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                viewModel
            )
        }
    }
}
