package com.taltelin.mobile.ui.recyclerview.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.databinding.CarouselEmptyViewBinding

/**
 * The card a carousel shows when it has nothing to show: an image and a message.
 */
class CarouselEmptyViewHolder(view: View) : AbstractViewHolder(view) {

    private val binding = CarouselEmptyViewBinding.bind(view)

    /**
     * Shows the drawable and the message.
     */
    fun bindEmptyState(@DrawableRes productImage: Int, emptyStateMessage: String) {
        binding.emptyViewImage.setImageResource(productImage)
        binding.carouselEmptyText.text = emptyStateMessage
    }

    /**
     * Shows the drawable and the string resource.
     */
    fun bindEmptyState(@DrawableRes icon: Int, @StringRes message: Int) {
        bindEmptyState(icon, itemView.context.getString(message))
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.carousel_empty_view
    }
}
