package com.taltelin.mobile.addressbook.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContract

/**
 * An address wrapped as the address validation service expects it: `{"address": {...}}`.
 */
data class AddressNested(
    @Expose @SerializedName("address") val address: AddressContract
)

/**
 * Asks whether an address can be served by a modality, named by its serialized name (e.g.
 * "DELIVERY").
 */
data class AddressEligibilityRequest(
    @Expose @SerializedName("data") val data: AddressNested,
    @Expose @SerializedName("modality") val modality: String
)

/**
 * The answer to [AddressEligibilityRequest].
 */
data class AddressEligibilityResponse(
    @Expose @SerializedName("data") val data: AddressEligibilityData?
)

data class AddressEligibilityData(
    @Expose @SerializedName("addressValidForModality") val addressValidForModality: AddressValidForModality?
)

/**
 * Whether the address can be served by the modality asked about.
 */
data class AddressValidForModality(
    @Expose @SerializedName("valid") val valid: Boolean,
    @Expose @SerializedName("modality") val modality: String? = null
)

/**
 * The answer to an address validation.
 */
data class AddressValidationResponse(
    @Expose @SerializedName("data") val data: AddressValidationData?
)

/**
 * The validated address.
 */
data class AddressValidationData(
    @Expose @SerializedName("addressValidationData") val addressValidationData: ValidatedAddress
)

/**
 * The address as the service would correct it, its location, and whether it differs from the
 * address sent ([corrected]).
 */
data class ValidatedAddress(
    @Expose @SerializedName("address") val address: AddressContract,
    @Expose @SerializedName("location") val location: LocationData,
    @Expose @SerializedName("corrected") val corrected: Boolean
)

/**
 * A point on the map in decimal degrees.
 */
data class LocationData(
    @Expose @SerializedName("lat") val lat: Double,
    @Expose @SerializedName("lng") val lng: Double
)
