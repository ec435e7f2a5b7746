package com.taltelin.mobile.pharmacy.newhome.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.PharmacyMenuItemBinding

/**
 * RecyclerView ViewHolder for PharmacyMenuItem, extended from [RecyclerView.ViewHolder],
 * this is used for creating each item and handling its click event.
 * the entire row is clickable
 */
internal class PharmacyMenuItemViewHolder(
    private val binding: PharmacyMenuItemBinding,
    private val onMenuItem: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val title = binding.menuTitle
    private val subHeader = binding.menuSubHeader
    private val logo = binding.menuLogo
    private val externalLinkLogo = binding.menuExternalLinkLogo

    init {
        binding.root.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so the click
            // reports the row's current place in the list.
            onMenuItem(adapterPosition)
        }
    }

    /**
     * bind the given [pharmacyMenuItem] to current viewHolder
     */
    fun bind(pharmacyMenuItem: PharmacyMenuItem) {
        title.text = binding.root.context.getString(pharmacyMenuItem.title)
        // menuSubHeader is nullable in the binding, so when the inflated layout lacks that view
        // the subheader is simply skipped.
        subHeader?.apply { text = binding.root.context.getString(pharmacyMenuItem.subHeader) }
        logo.setImageResource(pharmacyMenuItem.logoRes)
        // Both branches must be set because holders are recycled. GONE, rather than INVISIBLE,
        // also frees the icon's space.
        externalLinkLogo.visibility = if (pharmacyMenuItem.showExternalLogo) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
