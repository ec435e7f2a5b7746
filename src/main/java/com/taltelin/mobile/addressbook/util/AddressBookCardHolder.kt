/*
 * Holds the views of one address card, looked up once from the inflated layout, and fills them
 * from an AddressEntity. bindAddress writes the street line, the city-state-postal line and an
 * accessibility description on the card's container. The adapter sets the mailing indicator and
 * the menu listener itself through the public fields.
 */
package com.taltelin.mobile.addressbook.util

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.addressAccessibilityTextFromAddressEntity

class AddressBookCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val addressLineOne: TextView = itemView.findViewById(R.id.address_line_one)
    private val cityStateZip: TextView = itemView.findViewById(R.id.city_state_zip)
    val mailingAddressIndicator: TextView = itemView.findViewById(R.id.mailing_address_indicator)
    val menuOptions: TextView = itemView.findViewById(R.id.menu_options)
    private val addressView = itemView.findViewById<ConstraintLayout>(R.id.address_view)

    @SuppressLint("SetTextI18n")
    fun bindAddress(address: AddressEntity) {
        // A missing second line becomes an empty string, so "12 Oak St" gets a trailing space.
        addressLineOne.text = "${address.streetAddress} ${address.addressLine2 ?: ""}"
        cityStateZip.text = "${address.city}, ${address.state} ${address.postalCode}"
        addressView.contentDescription =
            addressAccessibilityTextFromAddressEntity(address)
    }
}
