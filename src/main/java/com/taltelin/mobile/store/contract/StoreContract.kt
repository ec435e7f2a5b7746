package com.taltelin.mobile.store.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A store as the store locator sends it.
 *
 * @property storeType the facility type, e.g. "STORE", "FUEL".
 */
data class StoreContract(
    @Expose @SerializedName("divisionNumber") val divisionNumber: String?,
    @Expose @SerializedName("storeNumber") val storeNumber: String?,
    @Expose @SerializedName("vanityName") val vanityName: String? = null,
    @Expose @SerializedName("banner") val banner: String? = null,
    @Expose @SerializedName("address") val address: AddressContract? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("facilityId") val facilityId: String? = null,
    @Expose @SerializedName("storeType") val storeType: String? = null
) {
    /**
     * The postal address of a store.
     */
    data class AddressContract(
        @Expose @SerializedName("streetAddress") val streetAddress: String?,
        @Expose @SerializedName("addressLine2") val addressLine2: String? = null,
        @Expose @SerializedName("city") val city: String? = null,
        @Expose @SerializedName("state") val state: String? = null,
        @Expose @SerializedName("postalCode") val postalCode: String? = null,
        @Expose @SerializedName("county") val county: String? = null,
        @Expose @SerializedName("countryCode") val countryCode: String? = null
    )
}
