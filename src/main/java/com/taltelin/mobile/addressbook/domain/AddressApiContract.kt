package com.taltelin.mobile.addressbook.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.store.model.GpsCoordinates

/**
 * An address as the address book service reads it.
 *
 * @property addressType "HOME" for the mailing address, "DELIVERY" for the others.
 */
data class AddressApiContract(
    @Expose @SerializedName("addressId") val addressId: String?,
    @Expose @SerializedName("streetAddress") val streetAddress: String,
    @Expose @SerializedName("apartment") val apartment: String,
    @Expose @SerializedName("addressType") val addressType: String,
    @Expose @SerializedName("city") val city: String?,
    @Expose @SerializedName("countryCode") val countryCode: String?,
    @Expose @SerializedName("label") val label: String?,
    @Expose @SerializedName("notes") val notes: String?,
    @Expose @SerializedName("location") val location: GpsCoordinates?,
    @Expose @SerializedName("state") val state: String?,
    @Expose @SerializedName("zipcode") val zipcode: String?
)
