package com.taltelin.mobile.mypurchases.common.model

import com.google.gson.annotations.SerializedName

/**
 * The fulfillment status of one shipment of an order.
 *
 * @param displayString The text shown for a package in this status
 */
enum class ShipmentStatus(val displayString: String) {
    @SerializedName("Pending")
    PENDING("Pending"),

    @SerializedName("Shipped")
    SHIPPED("Shipped"),

    @SerializedName("Delivered")
    DELIVERED("Delivered"),

    @SerializedName(value = "Canceled", alternate = ["Cancelled"])
    CANCELED("Canceled");

    fun isPending() = this == PENDING

    fun isCanceled() = this == CANCELED
}
