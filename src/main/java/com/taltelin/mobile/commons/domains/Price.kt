package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * A price of a product for one modality.
 *
 * @property price the price in dollars.
 * @property unitPrice the price per unit (e.g. per pound) in dollars.
 * @property displayPrice the price as shown, e.g. "$3.99".
 * @property pricePerUnitString the unit price as shown, e.g. "$0.25/oz".
 * @property expirationDate when a promotional price ends; null when it does not.
 */
@Parcelize
data class Price(
    @Expose val price: Double?,
    @Expose val unitPrice: Double?,
    @Expose val displayPrice: String?,
    @Expose val pricePerUnitString: String?,
    @Expose val expirationDate: Date?
) : Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject = JSONObject().apply {
        put(PRICE_JSON_KEY, price)
        put(UNIT_PRICE_JSON_KEY, unitPrice)
        put(DISPLAY_PRICE_JSON_KEY, displayPrice)
        put(PRICE_PER_UNIT_JSON_KEY, pricePerUnitString)
        put(EXPIRATION_DATE_JSON_KEY, expirationDate?.time)
    }

    companion object {
        private const val PRICE_JSON_KEY = "price"
        private const val UNIT_PRICE_JSON_KEY = "unitPrice"
        private const val DISPLAY_PRICE_JSON_KEY = "displayPrice"
        private const val PRICE_PER_UNIT_JSON_KEY = "pricePerUnitString"
        private const val EXPIRATION_DATE_JSON_KEY = "expirationDate"

        /**
         * @return the price written by [toJsonObject], or null for a null object.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): Price? = jsonObject?.let {
            Price(
                price = it.optDoubleOrNull(PRICE_JSON_KEY),
                unitPrice = it.optDoubleOrNull(UNIT_PRICE_JSON_KEY),
                displayPrice = it.optStringOrNull(DISPLAY_PRICE_JSON_KEY),
                pricePerUnitString = it.optStringOrNull(PRICE_PER_UNIT_JSON_KEY),
                expirationDate = if (it.has(EXPIRATION_DATE_JSON_KEY) && !it.isNull(EXPIRATION_DATE_JSON_KEY)) {
                    Date(it.optLong(EXPIRATION_DATE_JSON_KEY))
                } else {
                    null
                }
            )
        }

        private fun JSONObject.optDoubleOrNull(key: String): Double? =
            if (has(key) && !isNull(key)) optDouble(key).takeUnless { it.isNaN() } else null

        private fun JSONObject.optStringOrNull(key: String): String? =
            if (has(key) && !isNull(key)) optString(key) else null
    }
}
