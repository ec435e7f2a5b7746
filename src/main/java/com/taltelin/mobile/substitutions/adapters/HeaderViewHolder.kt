/*
 * Fills the header row of the confirmation list. The title is set directly, while the subtitle
 * goes through the setTextOrGone extension instead of a plain text assignment.
 */
package com.taltelin.mobile.substitutions.adapters

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.substitutions.databinding.SubstitutionsConfirmationHeaderBinding
import com.taltelin.mobile.substitutions.models.ConfirmationHeader
import com.taltelin.mobile.ui.extensions.setTextOrGone

class HeaderViewHolder(val binding: SubstitutionsConfirmationHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: ConfirmationHeader) {
        binding.subsHeaderTitle.setText(item.title)
        binding.subsHeaderSubtitle.setTextOrGone(item.subTitle)
    }
}
