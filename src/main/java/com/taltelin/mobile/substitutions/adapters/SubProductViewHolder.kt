/*
 * Fills one product card of the confirmation list from a ConfirmationProductRow. The
 * isSubstitution flag splits the card into two layouts. A substitution shows the tag and a
 * quantity line, while an original item shows requested and fulfilled counts instead.
 */
package com.taltelin.mobile.substitutions.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.databinding.SubsProductCardBinding
import com.taltelin.mobile.substitutions.extensions.AccessibleUtil
import com.taltelin.mobile.substitutions.models.ConfirmationProductRow
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.setText

class SubProductViewHolder(val binding: SubsProductCardBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: ConfirmationProductRow) {
        binding.content.run {
            substitutionsIndicatorTag.visibility = if (item.isSubstitution) View.VISIBLE else View.GONE
            itemMoniker.text = item.description
            // The description also supplies the accessibility text, formatted by AccessibleUtil.
            itemMoniker.contentDescription = AccessibleUtil.formatContentDesc(item.description)
            itemImage.loadImage(item.imageUri)
            quantity.visibility = if (item.isSubstitution) View.VISIBLE else View.GONE
            requested.visibility = if (!item.isSubstitution) View.VISIBLE else View.GONE
            fulfilled.visibility = if (!item.isSubstitution) View.VISIBLE else View.GONE
            // All three count texts are set on every bind, including the hidden ones. This way a
            // recycled view never keeps a previous row's numbers when its visibility flips.
            quantity.setText(R.string.substitutions_qty_format, item.quantitySubbed)
            requested.setText(R.string.substitutions_requested, item.quantityRequested)
            fulfilled.setText(R.string.substitutions_fulfilled, item.quantityFulfilled)
        }
    }
}
