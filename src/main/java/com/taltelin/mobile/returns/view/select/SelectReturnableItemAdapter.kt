/*
 * Binds a fixed list of ReturnableItem rows to SelectReturnableItemViewHolder rows, and every
 * holder gets the same ReturnsViewModel.
 */
package com.taltelin.mobile.returns.view.select

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnableItem

internal class SelectReturnableItemAdapter(
  private val items: List<ReturnableItem>,
  private val viewModel: ReturnsViewModel
) : RecyclerView.Adapter<SelectReturnableItemViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SelectReturnableItemViewHolder = SelectReturnableItemViewHolder.createViewHolder(
    parent,
    viewModel
  )

  override fun onBindViewHolder(holder: SelectReturnableItemViewHolder, position: Int) {
    // View data is rebuilt on every bind from the view model's current canReturnMarketplaceItems,
    // so a change to that flag shows on rows bound after the change.
    holder.bind(items[position].getViewData(viewModel.canReturnMarketplaceItems))
  }

  override fun getItemCount(): Int = items.size
}
