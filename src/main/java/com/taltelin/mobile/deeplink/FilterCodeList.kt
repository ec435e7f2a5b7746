/*
 * Maps one-character store filter codes to store service names. The lookup is case-insensitive
 * because the code is upper-cased first, and an unknown code yields an empty string instead of
 * null.
 */
package com.taltelin.mobile.deeplink

/**
 * Supported filter codes and their mapping to store service names.
 */
object FilterCodeList {

    private const val FILTER_BANK_KEY = "B"
    private const val FILTER_DIESEL_KEY = "D"
    private const val FILTER_E85_KEY = "E"
    private const val FILTER_FUELCENTER_KEY = "F"
    private const val FILTER_MARKETPLACE_KEY = "M"
    private const val FILTER_PHARMACY_KEY = "P"
    private const val FILTER_1HOURPHOTO_KEY = "1"
    private const val FILTER_ORGANICS_KEY = "R"
    private const val FILTER_TLC_KEY = "T"
    private const val FILTER_WELLNESS_KEY = "W"
    private const val FILTER_24HOURPHARMACY_KEY = "2"

    /**
     * Digit codes such as "1" and "2" stay the same when upper-cased, so they match as given.
     */
    private var filterListToStoreServices: Map<String, String> = mapOf(
        FILTER_BANK_KEY to "Bank",
        FILTER_DIESEL_KEY to "Diesel",
        FILTER_E85_KEY to "E85",
        FILTER_FUELCENTER_KEY to "GasStation",
        FILTER_MARKETPLACE_KEY to "Marketplace",
        FILTER_1HOURPHOTO_KEY to "OneHourPhoto",
        FILTER_ORGANICS_KEY to "Organics",
        FILTER_PHARMACY_KEY to "Pharmacy",
        FILTER_24HOURPHARMACY_KEY to "Pharmacy24Hours",
        FILTER_TLC_KEY to "LittleClinic",
        FILTER_WELLNESS_KEY to "WellnessServices"
    )

    /**
     * For example "p" becomes "P" and returns "Pharmacy". For "x", find returns null, the map has
     * no null key, and the elvis operator returns "". Multi-character input never matches.
     */
    fun getStoreServiceForFilterCode(filterCode: String): String {
        val filterUpperCaseString = filterCode.toUpperCase()
        val matchedKey = filterListToStoreServices.keys.find { it == filterUpperCaseString }
        return filterListToStoreServices[matchedKey] ?: ""
    }
}
