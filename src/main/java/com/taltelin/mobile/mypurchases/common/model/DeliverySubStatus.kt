package com.taltelin.mobile.mypurchases.common.model

/**
 * Where a delivery order stands once its shopper is at work: a shopper accepted it, is picking
 * the items, is on the way, or the delivery window was moved.
 */
enum class DeliverySubStatus {
    Acknowledged,
    Picking,
    Delivering,
    Rescheduled
}
