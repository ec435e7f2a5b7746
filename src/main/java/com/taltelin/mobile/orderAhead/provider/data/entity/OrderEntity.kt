/*
 * Gson models of orders and of the replies from the order, customer-id, SMS opt-in and time slot
 * calls. The create, detail and recent-orders replies all carry OrderEntity.
 */
package com.taltelin.mobile.orderAhead.provider.data.entity

import com.google.gson.annotations.SerializedName

/**
 * An order as the order-ahead service sends it.
 */
data class OrderEntity(
    @SerializedName("id") val id: String,
    @SerializedName("orderNumber") val number: String?,
    @SerializedName("storeNumber") val storeNumber: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("pickupTime") val pickupTime: Long?,
    @SerializedName("items") val items: List<OrderItem>?
)

/**
 * A product of an order, with the options it was ordered with.
 */
data class OrderItem(
    @SerializedName("product") val product: ProductEntity,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("variantId") val variantId: String?,
    @SerializedName("weightId") val weightId: String?,
    @SerializedName("specialInstructions") val specialInstructions: String?
)

/**
 * A list, since one create request can place several orders at once.
 */
data class CreateOrderResponse(
    @SerializedName("orders") val orders: List<OrderEntity>?
)

data class OrderDetailResponse(
    @SerializedName("order") val order: OrderEntity
)

/**
 * The orders sit under data, with hasMore telling whether a further page exists.
 */
data class RecentOrdersResponse(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("orders") val orders: List<OrderEntity>,
        @SerializedName("hasMore") val hasMore: Boolean
    )
}

/**
 * The id is nullable, so a reply may lack a customer id.
 */
data class CustomerIdResponse(
    @SerializedName("customer") val customer: Customer
) {
    data class Customer(
        @SerializedName("id") val id: String?
    )
}

data class SmsOptInResponse(
    @SerializedName("optIn") val isOptIn: Boolean
)

/**
 * All three fields are nullable, so a reply may carry dates, slots, both or neither.
 */
data class TimeSlotResponse(
    @SerializedName("date") val date: Long?,
    @SerializedName("dates") val dates: List<Long>?,
    @SerializedName("timeSlots") val timeSlots: List<TimeSlot>?
) {
    /**
     * time stays a string as sent; isAvailable may be null.
     */
    data class TimeSlot(
        @SerializedName("time") val time: String,
        @SerializedName("available") val isAvailable: Boolean?
    )
}
