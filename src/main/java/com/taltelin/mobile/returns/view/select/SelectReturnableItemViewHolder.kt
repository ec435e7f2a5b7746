/*
 * Renders one returnable item row and connects its click to the view model. A returnable row is
 * fully opaque, shows the clickable icon and forwards clicks to onItemClicked. Any other row is
 * dimmed to half alpha, shows the ineligible tag with its label and type, and has no click
 * listener.
 */
package com.taltelin.mobile.returns.view.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsSelectReturnableItemBinding
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.ui.extensions.loadImage

internal class SelectReturnableItemViewHolder(
  private val binding: ReturnsSelectReturnableItemBinding,
  private val returnsViewModel: ReturnsViewModel
) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    fun createViewHolder(
      parent: ViewGroup,
      viewModel: ReturnsViewModel
    ): SelectReturnableItemViewHolder = SelectReturnableItemViewHolder(
      ReturnsSelectReturnableItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      viewModel
    )
  }

  fun bind(viewData: ReturnableItem.ViewData) {
    with(binding) {
      productImage.loadImage(viewData.imageURL)

      productDescription.text = viewData.description
      clickableIcon.isVisible = viewData.canReturnItem
      ineligibleTag.isVisible = !viewData.canReturnItem

      val imageAlpha = if (viewData.canReturnItem) {
        1.0f
      } else {
        0.5f
      }

      val textAlpha = if (viewData.canReturnItem) {
        1.0f
      } else {
        0.5f
      }

      productImage.alpha = imageAlpha
      productDescription.alpha = textAlpha

      if (viewData.canReturnItem) {
        listItemContainer.setOnClickListener {
          returnsViewModel.onItemClicked(viewData.item)
        }
      } else {
        // Holders are recycled, so a listener left from an earlier returnable item has to be
        // cleared here.
        listItemContainer.setOnClickListener(null)
        // When tagTextExtra is present, it is converted to Int and used as the format argument for
        // tagTextRes; for example, an extra of 3 fills the placeholder with 3. Without it, the
        // resource string is used as is.
        val tagText = viewData.tagTextRes.let {
          viewData.tagTextExtra?.let { quantity ->
            binding.root.resources.getString(it, quantity.toInt())
          } ?: binding.root.resources.getString(it)
        }
        ineligibleTag.setTagLabelString(tagText)
        ineligibleTag.setTagType(viewData.tagType)
      }
    }
  }
}
