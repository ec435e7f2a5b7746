package com.taltelin.mobile.orderAhead.provider.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-order call: the customer and one order per department group of the cart.
 */
data class OrderRequest(
    @SerializedName("customer") val customer: Customer,
    @SerializedName("orders") val orders: List<Order>
) {
    data class Customer(
        @SerializedName("id") val id: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("phone") val phone: String?
    )

    data class Order(
        @SerializedName("departmentGroupId") val departmentGroupId: String?,
        @SerializedName("pickupDate") val pickupDate: Long?,
        @SerializedName("pickupTime") val pickupTime: String?,
        @SerializedName("items") val items: List<Item>
    )

    data class Item(
        @SerializedName("productId") val productId: String,
        @SerializedName("departmentId") val departmentId: String,
        @SerializedName("categoryId") val categoryId: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("variantId") val variantId: String?,
        @SerializedName("weightId") val weightId: String?,
        @SerializedName("specialInstructions") val specialInstructions: String?
    )
}

/**
 * Body of the time slot calls: the products to be picked up, and the day asked for (null for the
 * first day with times).
 */
data class DisplayTimeBySlotRequest(
    @SerializedName("date") val date: Long?,
    @SerializedName("items") val items: List<Item>
) {
    data class Item(
        @SerializedName("productId") val productId: String,
        @SerializedName("departmentId") val departmentId: String,
        @SerializedName("quantity") val quantity: Int
    )
}
