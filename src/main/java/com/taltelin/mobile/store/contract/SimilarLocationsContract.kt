package com.taltelin.mobile.store.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The places the store locator thinks a free-form address may mean, for the user to choose from.
 */
data class SimilarLocationsContract(
    @Expose @SerializedName("addresses") val addresses: List<SimilarAddressesContract>?
) {
    /**
     * One candidate place.
     *
     * @property name how the place is shown, e.g. "Springfield, OH".
     * @property latitude decimal degrees, as text; so is [longitude].
     */
    data class SimilarAddressesContract(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("latitude") val latitude: String,
        @Expose @SerializedName("longitude") val longitude: String
    )
}
