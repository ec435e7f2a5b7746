package com.taltelin.mobile.checkout.create_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.createorder.CheckoutItem
import com.taltelin.mobile.checkout.createorder.CheckoutTimeSlot
import com.taltelin.mobile.checkout.createorder.FulfillmentChannel

/**
 * Body of the create (draft) order call: where and how the order is fulfilled, when, who to
 * contact, and its items.
 */
data class CreateOrderRequestV5(
    @Expose @SerializedName("modalityType") val modalityType: String,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String,
    @Expose @SerializedName("storeNumber") val storeNumber: String,
    @Expose @SerializedName("items") val items: List<CheckoutItem>,
    @Expose @SerializedName("timeSlot") val timeSlot: CheckoutTimeSlot?,
    @Expose @SerializedName("contactInfo") val contactInfo: CheckoutContactInfo?,
    @Expose @SerializedName("address") val address: AddressContract?,
    @Expose @SerializedName("fulfillmentChannel") val fulfillmentChannel: FulfillmentChannel?,
    @Expose @SerializedName("specialInstructions") val specialInstructions: String?
)
