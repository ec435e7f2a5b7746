package com.taltelin.mobile.util.app

import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.utils.AddressUtils
import java.util.Locale

/**
 * Formats values for screen readers (content descriptions).
 */
object FormatUtil {

    /**
     * Abbreviations of prices and sizes and how they are read out.
     */
    private val ABBREVIATIONS = linkedMapOf(
        "/lb" to " per pound",
        "lb" to " pound",
        "/oz" to " per ounce",
        "fl oz" to " fluid ounce",
        "oz" to " ounce",
        "/ea" to " each",
        "ea" to " each",
        "ct" to " count",
        "pk" to " pack",
        "gal" to " gallon",
        "qt" to " quart",
        "pt" to " pint"
    )

    /**
     * Spaces the characters of a number so it is read digit by digit, e.g. "1234" becomes
     * "1 2 3 4" ("" for null).
     */
    @JvmStatic
    fun formatNumber(number: String?): String =
        number.orEmpty().filterNot { it.isWhitespace() }.toCharArray().joinToString(" ")

    /**
     * An order number is read digit by digit.
     */
    @JvmStatic
    fun formatOrderNumber(orderNumber: String?): String = formatNumber(orderNumber)

    /**
     * Writes out the common abbreviations of prices and sizes, e.g. "2/$5 lb" is read "2/$5 pound".
     */
    @JvmStatic
    fun formatCommonAbbreviations(text: String?): String {
        var result = text.orEmpty()
        ABBREVIATIONS.forEach { (abbreviation, spoken) ->
            result = Regex("(?<=[\\d\\s$])" + Regex.escape(abbreviation) + "\\b", RegexOption.IGNORE_CASE)
                .replace(result, spoken)
        }
        return result
    }

    /**
     * The address of a store as read out: street, city, the state spelled out and the postal code
     * digit by digit.
     */
    @JvmStatic
    fun formatStoreAddress(address: Address): String {
        val street = listOfNotNull(address.streetAddress, address.addressLine2)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        val state = AddressUtils.getStateName(address.state).ifBlank { address.state.orEmpty() }
        return listOf(street, address.city.orEmpty(), state, formatNumber(address.postalCode))
            .filter { it.isNotBlank() }
            .joinToString(", ")
            .lowercase(Locale.getDefault())
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    /**
     * An address of the address services as read out, like [formatStoreAddress]: street lines,
     * city, the state spelled out and the postal code digit by digit.
     */
    @JvmStatic
    fun formatAddressContract(address: AddressContract): String {
        val street = address.addressLines.filterNotNull().filter { it.isNotBlank() }.joinToString(", ")
        val state = AddressUtils.getStateName(address.stateProvince).ifBlank { address.stateProvince.orEmpty() }
        return listOf(street, address.cityTown.orEmpty(), state, formatNumber(address.postalCode))
            .filter { it.isNotBlank() }
            .joinToString(", ")
            .lowercase(Locale.getDefault())
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
