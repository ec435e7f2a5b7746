/*
 * Fills one seller's result card from a SellerResponseViewModel: the status icon, a seller line,
 * and the header, subheader and copy texts taken directly from the model.
 */
package com.taltelin.mobile.returns.view.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.databinding.ReturnsSellerResultBinding
import com.taltelin.mobile.returns.model.SellerResponseViewModel
import com.taltelin.mobile.ui.extensions.setText

internal class SellerResponseViewHolder(
    val binding: ReturnsSellerResultBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SellerResponseViewModel) {
        binding.resultImage.setImageResource(viewModel.icon)
        // A fixed string is shown only when this is the sole seller and it is not a marketplace
        // seller. In every other case, for example two sellers or a single marketplace seller,
        // displayName is passed into the template.
        if (viewModel.isOnlySeller && !viewModel.isMarketplaceSeller) {
            binding.resultSellerName.setText(R.string.result_taltelin_only_seller)
        } else {
            binding.resultSellerName.setText(
                R.string.result_seller_name_template,
                viewModel.displayName
            )
        }
        binding.resultHeader.setText(viewModel.header)
        binding.resultSubheader.setText(viewModel.subHeader)
        binding.resultCopy.setText(viewModel.copy)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup) =
            SellerResponseViewHolder(
                ReturnsSellerResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
