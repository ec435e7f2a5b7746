package com.taltelin.mobile.store.utils

import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.util.StateUtil
import java.util.regex.Pattern

object AddressUtils {
    fun formatCityState(address: Address): String {
        return address.city + ", " + address.state
    }

    /**
     * Formats the Address as "city, state postalCode". Example: Cincinnati, OH 45039
     *
     * @param address address object to format
     * @return string in the format described above
     */
    @JvmStatic
    fun formatCityStateZip(address: Address): String {
        return address.city + ", " + address.state + " " + address.postalCode
    }

    /**
     * Formats the Address as "address [,addressLine2], city, state postalCode"
     *
     * @param address address object to format
     * @return string in the format described above
     */
    fun formatAsSingleLine(address: Address): String {
        return "${getFormattedStreetAddress(address)}, ${formatCityStateZip(address)}"
    }

    fun formatAsMultiline(address: Address): String {
        val formattedAddress: String
        val addressLine2 = address.addressLine2
        // An empty addressLine2 counts as absent, so no blank line appears between street and
        // city.
        if (!addressLine2.isNullOrEmpty()) {
            formattedAddress = "${address.streetAddress}\n" +
                "${address.addressLine2}\n${formatCityStateZip(address)}"
        } else {
            formattedAddress = "${address.streetAddress}\n${formatCityStateZip(address)}"
        }

        return formattedAddress
    }

    private fun getFormattedStreetAddress(address: Address): String =
        if (address.addressLine2.isNullOrEmpty()) {
            address.streetAddress
        } else {
            "${address.streetAddress}, ${address.addressLine2}"
        }

    /**
     * Gets full name of state
     *
     * @param state E.g. "OH"
     * @return E.g. "Ohio"
     */
    @JvmStatic
    fun getStateName(state: String?): String {
        return StateUtil.getStateName(state)
    }

    /**
     * @param addressLine string representing an address line
     * @return uses numerical regex to determine wheter a group is a number (street number)
     *         or word (street name)
     */
    fun getAddressAccessibilityTextFromString(addressLine: String): String {
        val formattedAddress = StringBuilder()
        addressLine.split(" ".toRegex()).forEach { dirtyWord ->
            val matcher = Pattern.compile("(.\\d+.)").matcher(dirtyWord)
            if (matcher.find()) {
                // The pattern needs a character on each side of the digits, so a word like "12"
                // has no match and is appended as is. Only the matched span is kept.
                val numericalStr = matcher.group(1).orEmpty()
                // formatting numerical string to segment each integer with spaces
                // this helps the talkback service read out the address as individual integers
                // as opposed to reading out the string as whole number
                formattedAddress.append(numericalStr.replace("", " "))
            } else {
                formattedAddress.append("$dirtyWord ")
            }
        }
        return formattedAddress.toString()
    }

    /**
     * @param address object containing the address which needs translation
     * @return uses numerical regex to determine wheter a group is a number (street number)
     *         or word (street name)
     */
    fun getAddressAccessibilityTextFromAddress(address: Address): String {
        val formattedAddress = StringBuilder()
        val outStateStr = StringBuilder()
        val state = address.state
        // Spacing the letters, as in "OH" to "O H ", makes TalkBack read the abbreviation letter
        // by letter.
        state?.let {
            for (char in state) {
                outStateStr.append("$char ")
            }
        }
        val dirtyAddressStr = StringBuilder()
            .append(getFormattedStreetAddress(address))
            .append(",").append(" \n")
            .append(address.city.orEmpty()).append(",").append(" ")
            .append(outStateStr).append(" ").append(address.postalCode.orEmpty()).toString()
        dirtyAddressStr.split(" ".toRegex()).forEach { dirtyWord ->
            val matcher = Pattern.compile("(.\\d+.)").matcher(dirtyWord)
            if (matcher.find()) {
                // Group 1 covers the whole pattern, so after a successful find it is never null.
                val zip: String = matcher.group(1)
                // formatting numerical string to segment each integer with spaces
                // this helps the talkback service read out the address as individual integers
                // as opposed to reading out the string as whole number
                formattedAddress.append(zip.replace("", " "))
            } else {
                formattedAddress.append("$dirtyWord ")
            }
        }
        return formattedAddress.toString()
    }

    /**
     * Formatted string suitable for showing in UI based on the input Address
     *
     * @param address address object to format
     * @return formatted string
     */
    fun formattedAddressString(address: Address): String {
        return "${getFormattedStreetAddress(address)}\n${formatCityStateZip(address)}"
    }
}
