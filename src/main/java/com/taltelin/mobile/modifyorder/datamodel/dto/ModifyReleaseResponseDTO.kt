package com.taltelin.mobile.modifyorder.datamodel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Answer of the release modification call: the store and delivery address of the modified order,
 * its new totals and an optional message for the customer.
 */
data class ModifyReleaseResponseDTO(
    @Expose @SerializedName("store") val store: TaltelinStore,
    @Expose @SerializedName("deliveryAddress") val deliveryAddress: Address,
    @Expose @SerializedName("paymentOrder") val paymentOrder: PaymentOrder,
    @Expose @SerializedName("userFacingMessage") val userFacingMessage: String? = null
) {
    data class PaymentOrder(
        @Expose @SerializedName("cartSize") val cartSize: Long,
        @Expose @SerializedName("subtotal") val subtotal: Double,
        @Expose @SerializedName("feeTotal") val feeTotal: Double,
        @Expose @SerializedName("estimatedTotal") val estimatedTotal: Double,
        @Expose @SerializedName("ebtSubTotal") val ebtSubTotal: Double?,
        @Expose @SerializedName("nonEbtSubTotal") val nonEbtSubTotal: Double?
    )
}
