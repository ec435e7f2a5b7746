package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks the fulfillment service which fulfillment options (pickup, delivery, in-store) the user's
 * stores and address offer for the current cart.
 *
 * @property bannerId the banner key of the app.
 * @property deliveryItemCount how many items the delivery cart holds.
 * @property pickupCartTotal the total of the pickup cart, 0.0 when there is no pickup modality.
 * @property deliveryCartTotal the total of the delivery cart, 0.0 when there is no delivery modality.
 * @property loyaltyCardNumber the active profile's loyalty card number, empty when there is none.
 */
data class FulfillmentOptionsRequest(
    @Expose @SerializedName("bannerId") val bannerId: String?,
    @Expose @SerializedName("deliveryItemCount") val deliveryItemCount: Int,
    @Expose @SerializedName("pickupDivision") val pickupDivision: String?,
    @Expose @SerializedName("pickupStore") val pickupStore: String?,
    @Expose @SerializedName("zipCode") val zipCode: String?,
    @Expose @SerializedName("inStoreDivision") val inStoreDivision: String?,
    @Expose @SerializedName("inStoreStore") val inStoreStore: String?,
    @Expose @SerializedName("pickupCartTotal") val pickupCartTotal: Double,
    @Expose @SerializedName("deliveryCartTotal") val deliveryCartTotal: Double,
    @Expose @SerializedName("loyaltyCardNumber") val loyaltyCardNumber: String
)
