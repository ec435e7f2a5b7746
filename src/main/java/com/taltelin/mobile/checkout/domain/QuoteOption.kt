package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout_service.domain.CheckoutDateTime
import kotlinx.android.parcel.Parcelize

/**
 * One way a quote can be fulfilled: a time window (pickup, delivery) or a shipping method.
 *
 * @property capacity how many orders the window can still take.
 * @property cost the fee, as a decimal amount, e.g. "9.95"; null for no fee.
 * @property promo the promotional fee that replaces [cost], e.g. "0.00"; null when there is no
 * promotion.
 * @property window the time window; null for a shipping method.
 */
@Parcelize
data class QuoteOption(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("capacity") val capacity: Int = 0,
    @Expose @SerializedName("cost") val cost: String? = null,
    @Expose @SerializedName("promo") val promo: String? = null,
    @Expose @SerializedName("window") val window: CheckoutDateTime? = null
) : Parcelable {

    /**
     * The fee before any promotion; 0.0 when there is none.
     */
    val costValue: Double
        get() = feeValue(cost)

    /**
     * The fee the customer pays: the promotional fee when there is one.
     */
    val finalCostValue: Double
        get() = promo?.let { feeValue(it) } ?: costValue
}

/**
 * @return the amount of a fee string such as "9.95" or "$9.95"; 0.0 for null or text that is not
 * an amount.
 */
internal fun feeValue(fee: String?): Double =
    fee?.replace("$", "")?.trim()?.toDoubleOrNull() ?: 0.0
