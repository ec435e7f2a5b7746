package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContractHolder
import com.taltelin.mobile.addressdomain.Location

/**
 * The details of a store a modality points at, as the modality service sends them.
 *
 * @property locationId the division and store number, e.g. "01400512".
 * @property storeType the facility type (see FacilityType).
 */
data class StoreDetailsContract(
    @Expose @SerializedName("locationId") val locationId: String?,
    @Expose @SerializedName("banner") val banner: String?,
    @Expose @SerializedName("brand") val brand: String?,
    @Expose @SerializedName("address") val address: AddressContractHolder,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String?,
    @Expose @SerializedName("storeNumber") val storeNumber: String?,
    @Expose @SerializedName("vanityName") val vanityName: String?,
    @Expose @SerializedName("location") val location: Location,
    @Expose @SerializedName("storeType") val storeType: String?
)
