package com.taltelin.mobile.addressdomain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A postal address as the address, location and checkout services exchange it.
 *
 * @property addressLines the street lines, e.g. ["Apt 4", "12 Main St"].
 * @property residential whether the address is a home rather than a business; null when unknown.
 */
@Parcelize
data class AddressContract(
    @Expose @SerializedName("addressLines") val addressLines: List<String>,
    @Expose @SerializedName("cityTown") val cityTown: String?,
    @Expose @SerializedName("postalCode") val postalCode: String?,
    @Expose @SerializedName("stateProvince") val stateProvince: String?,
    @Expose @SerializedName("countryCode") val countryCode: String?,
    @Expose @SerializedName("county") val county: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("residential") val residential: Boolean? = null
) : Parcelable {

    /**
     * The address as shown on screen: the street lines, then "city, state postalCode"; joined
     * with ", " on one line when [singleLine], else one part a line. Blank parts are left out.
     */
    fun displayString(singleLine: Boolean): String {
        val stateAndPostalCode = listOfNotNull(stateProvince, postalCode)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        val cityLine = listOfNotNull(cityTown, stateAndPostalCode)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        return (addressLines + cityLine)
            .filter { it.isNotBlank() }
            .joinToString(if (singleLine) ", " else "\n")
    }
}
