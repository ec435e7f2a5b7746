package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A class for formatting the different parts of
 * the shipping info address that are received separately.
 * @param address1 first line of the address
 * @param address2 second line of the address
 * @param city city
 * @param state state
 * @param zipCode zip code
 */
@Parcelize
data class PHShipAddressWrapper(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?
) : Parcelable {
    companion object {
        /**
         * Helper function that creates this wrapper class out of a [ShippingAddress].
         * Returns null when the address is missing or all of its parts are blank.
         * @param address ShippingAddress object to wrap
         */
        fun build(address: ShippingAddress?): PHShipAddressWrapper? {
            if (address == null) return null
            // A wrapper is built only when at least one part is non-blank.
            if (address.address1.isNullOrBlank() && address.address2.isNullOrBlank() &&
                address.city.isNullOrBlank() && address.state.isNullOrBlank() &&
                address.zipCode.isNullOrBlank()
            ) return null
            // Parts are copied unchanged, so a blank part next to a non-blank one is kept.
            return PHShipAddressWrapper(
                address.address1,
                address.address2,
                address.city,
                address.state,
                address.zipCode
            )
        }
    }
    /**
     * toString override that assembles the shipping address
     * 123 Main St
     * APT 1
     * Cincinnati, OH 45242
     */
    override fun toString(): String {
        val sb = StringBuilder("")
        this.address1?.let {
            sb.append(it)
        }
        this.address2?.let {
            sb.append("\n$it")
        }
        // This break is always added, so the city line never joins the street line. With no
        // address1 or address2 the result starts with a newline.
        sb.append("\n")
        // A null part is skipped along with its separator, e.g. city null, state "OH", zip "45242"
        // gives "OH 45242". Blank parts are not skipped.
        this.city?.let {
            sb.append("$it, ")
        }
        this.state?.let {
            sb.append("$it ")
        }
        this.zipCode?.let {
            sb.append(it)
        }
        return sb.toString()
    }
}
