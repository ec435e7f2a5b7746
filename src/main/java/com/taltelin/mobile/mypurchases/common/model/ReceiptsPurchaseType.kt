package com.taltelin.mobile.mypurchases.common.model

/**
 * The purchase types of the receipts service, as it names them.
 */
enum class ReceiptsPurchaseType {
    DELIVERY,
    INSTACART,
    PICKUP,
    SHIP,
    IN_STORE,
    FUEL_CENTER;

    /**
     * The app's purchase type of a receipt; the inverse of [PurchaseType.toReceiptPurchaseType].
     */
    fun toPurchaseType(): PurchaseType = when (this) {
        DELIVERY -> PurchaseType.Delivery
        INSTACART -> PurchaseType.Instacart
        PICKUP -> PurchaseType.Pickup
        SHIP -> PurchaseType.Ship
        IN_STORE -> PurchaseType.InStore
        FUEL_CENTER -> PurchaseType.Fuel
    }
}
