/*
 * Feeds a RecyclerView with address cards. Assigning addresses replaces the list and redraws every
 * row, each row is inflated from the card layout and filled through AddressBookCardHolder, and
 * taps go to the AdapterHost. The menu button always reports to the host along with the selectable
 * flag, while a tap on the whole card reports only when the adapter was built selectable.
 */
package com.taltelin.mobile.addressbook.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.store.model.Address

class AddressBookAdapter(
    val host: AdapterHost,
    private val selectable: Boolean
) : RecyclerView.Adapter<AddressBookCardHolder>() {

    interface AdapterHost {
        fun onAddressSelected(address: AddressEntity, position: Int)
        fun onMenuOptionSelected(view: View, address: AddressEntity, selectable: Boolean)
    }

    var addresses: List<AddressEntity> = emptyList()
        set(value) {
            field = value
            // The setter has no diff of old and new lists, so every row is rebound.
            notifyDataSetChanged()
        }

    init {
        // Stable ids must be switched on before any observer is registered, and they rely on
        // getItemId.
        setHasStableIds(true)
    }

    // Falls back to the position when the address has no id
    override fun getItemId(position: Int): Long =
        addresses[position].addressId?.hashCode()?.toLong() ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookCardHolder {
        return AddressBookCardHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.address_book_card, parent, false)
        )
    }

    override fun getItemCount() = addresses.size

    override fun onBindViewHolder(holder: AddressBookCardHolder, position: Int) {
        val address = addresses[position]
        holder.mailingAddressIndicator.visibility =
            if (address.resolvedAddressType == Address.Type.HOME) View.VISIBLE else View.GONE
        holder.bindAddress(address)
        holder.menuOptions.setOnClickListener {
            host.onMenuOptionSelected(
                it,
                address,
                selectable
            )
        }
        if (selectable) {
            holder.itemView.setOnClickListener {
                // The position captured here is the one this row had when it was last bound.
                host.onAddressSelected(address, position)
            }
        }
    }
}
