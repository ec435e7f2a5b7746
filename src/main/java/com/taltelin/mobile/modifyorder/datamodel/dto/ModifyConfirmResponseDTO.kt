package com.taltelin.mobile.modifyorder.datamodel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the confirm modification call: whether the new total is covered by the payment
 * already authorized, and otherwise the amounts of the new authorization.
 */
data class ModifyConfirmResponseDTO(
    @Expose @SerializedName("alreadyAuthorized") val alreadyAuthorized: Boolean,
    @Expose @SerializedName("paymentInformation") val paymentInformation: PaymentInformation
) {
    data class PaymentInformation(
        @Expose @SerializedName("incrementalAuthAmount") val incrementalAuthAmount: Double,
        @Expose @SerializedName("originalTotalOrderAmount") val originalTotalOrderAmount: Double,
        @Expose @SerializedName("newTotalOrderAmount") val newTotalOrderAmount: Double,
        @Expose @SerializedName("ebtSubTotal") val ebtSubTotal: Double?,
        @Expose @SerializedName("nonEbtSubTotal") val nonEbtSubTotal: Double?
    )
}
