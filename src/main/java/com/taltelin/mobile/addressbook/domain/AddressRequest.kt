package com.taltelin.mobile.addressbook.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of the address book calls: the customer's email address, the id of the address acted
 * on (null for a new one) and, when adding or updating, the address itself.
 */
data class AddressRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String,
    @Expose @SerializedName("addressId") val addressId: String?,
    @Expose @SerializedName("address") val address: AddressApiContract?
)
