/*
 * Describes a store as the store locator reports it, with from() copying a StoreContract field by
 * field. The address is turned into the app's Address, which is also Serializable, so the whole
 * Store can be serialized, for example to keep a preferred store.
 */
package com.taltelin.mobile.store.model

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.store.contract.StoreContract
import java.io.Serializable

/**
 * A store as the store locator describes it; a customer's preferred store is kept in this form.
 */
data class Store(
    @SerializedName("divisionNumber") val divisionNumber: String?,
    @SerializedName("storeNumber") val storeNumber: String?,
    @SerializedName("vanityName") val vanityName: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("facilityId") val facilityId: String? = null,
    @SerializedName("storeType") val storeType: String? = null
) : Serializable {

    companion object {
        /**
         * @return the store the store locator sent as [contract].
         */
        @JvmStatic
        fun from(contract: StoreContract) = Store(
            divisionNumber = contract.divisionNumber,
            storeNumber = contract.storeNumber,
            vanityName = contract.vanityName,
            banner = contract.banner,
            address = contract.address?.let {
                // The Builder turns a null contract street into "". Fields the contract has no
                // counterpart for, such as addressId, names, type and location, stay null, and a
                // contract without an address gives a null address.
                Address.Builder()
                    .setStreetAddress(it.streetAddress)
                    .setAddressLine2(it.addressLine2)
                    .setCity(it.city)
                    .setState(it.state)
                    .setPostalCode(it.postalCode)
                    .setCounty(it.county)
                    .setCountryCode(it.countryCode)
                    .build()
            },
            latitude = contract.latitude,
            longitude = contract.longitude,
            phone = contract.phone,
            facilityId = contract.facilityId,
            storeType = contract.storeType
        )
    }
}
