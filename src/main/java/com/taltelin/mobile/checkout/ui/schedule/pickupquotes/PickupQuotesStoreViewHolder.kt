/*
 * Shows one pickup store row with its name and a two-line address, switching both texts to inverse
 * styles when the store is selected. Tapping an unselected row reports its position to the
 * listener as a manual choice. Tapping the row that is already selected does nothing, so the
 * adapter is not notified again.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.StoreDetailsWrapper
import com.taltelin.mobile.modality.domain.Address

class PickupQuotesStoreViewHolder(view: View, val listener: PickupQuoteStoreSelectedListener) :
    RecyclerView.ViewHolder(view) {
    private val vanityName = view.findViewById<TextView>(R.id.pickup_quote_store_vanity_name)
    private val address = view.findViewById<TextView>(R.id.pickup_quotes_store_address)

    init {
        view.setOnClickListener {
            selectStore()
        }
    }

    private fun selectStore() {
        // itemView.isSelected reflects the last bind, so tapping the current store again is
        // ignored.
        if (!itemView.isSelected) {
            listener.onStoreSelected(adapterPosition, false)
        }
    }

    fun bind(store: StoreDetailsWrapper) {
        // Styles are set in both branches, so a recycled row drops the previous store's look.
        if (store.selected) {
            itemView.isSelected = true
            TextViewCompat.setTextAppearance(
                vanityName,
                R.style.Kds_TextView_HeaderSmall_Inverse
            )
            TextViewCompat.setTextAppearance(address, R.style.Kds_TextView_BodySmall_Inverse)
        } else {
            itemView.isSelected = false
            TextViewCompat.setTextAppearance(
                vanityName,
                com.taltelin.mobile.checkout.R.style.Kds_TextView_HeaderSmall
            )
            TextViewCompat.setTextAppearance(address, com.taltelin.mobile.checkout.R.style.Kds_TextView_BodySmall)
        }
        // With no store details, the name and address are left as they were and keep whatever the
        // row showed before.
        store.modality.storeDetails?.also {
            address.text = getAddressText(it.address)
            vanityName.text = it.vanityName
        }
    }

    private fun getAddressText(address: Address): String {
        val addressTemplate: StringBuilder = StringBuilder()
        // Requires addressLines to be non-null with at least one entry, otherwise this throws.
        // Only the first line is used: lines L1 and L2, city C and state S give "L1", a line
        // break, then "C, S".
        addressTemplate.append(address.addressLines!![0])
        addressTemplate.append("\n")
        addressTemplate.append(address.cityTown)
        addressTemplate.append(", ")
        addressTemplate.append(address.stateProvince)
        return addressTemplate.toString()
    }

    interface PickupQuoteStoreSelectedListener {
        fun onStoreSelected(adapterPosition: Int, autoSelected: Boolean)
    }
}
