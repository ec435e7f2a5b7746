/*
 * Feeds each SellerResponseViewModel to one holder by position with a single view type; the list
 * is kept as given, so the row count follows its size.
 */
package com.taltelin.mobile.returns.view.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.model.SellerResponseViewModel

internal class SellerResponseAdapter(
    val viewModels: List<SellerResponseViewModel>,
) : RecyclerView.Adapter<SellerResponseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SellerResponseViewHolder.createViewHolder(parent)

    override fun getItemCount() = viewModels.size

    override fun onBindViewHolder(holder: SellerResponseViewHolder, position: Int) {
        holder.bind(viewModels[position])
    }
}
