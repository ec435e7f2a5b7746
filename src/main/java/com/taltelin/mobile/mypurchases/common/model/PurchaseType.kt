/*
 * Lists the kinds of purchase fulfillment and maps each to display text, a string resource, a
 * checkout fulfillment type, a receipt type, an analytics value, a fee label and an icon.
 * Instacart shares Delivery's text and counts as delivery in every isDelivery-based mapping. Only
 * toReceiptPurchaseType tells the two apart.
 */
package com.taltelin.mobile.mypurchases.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsFulfillment
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.mypurchases.R

enum class PurchaseType(
    val displayText: String,
    @StringRes val displayTextRes: Int,
) {
    Delivery("Delivery", R.string.purchase_type_delivery),
    Instacart("Delivery", R.string.purchase_type_delivery),
    Pickup("Pickup", R.string.purchase_type_pickup),
    Ship("Ship", R.string.purchase_type_ship),
    InStore("In-Store", R.string.purchase_type_in_store),
    Fuel("Fuel", R.string.purchase_type_fuel);

    /**
     * Instacart counts as delivery here.
     */
    val isDelivery: Boolean get() = this == Delivery || this == Instacart

    /**
     * The Boolean property getter already compiles to isDelivery() on the JVM, so the function is
     * renamed to avoid a clashing signature. Each pair below does the same.
     */
    @JvmName("isDeliveryType")
    fun isDelivery() = isDelivery

    val isInstacart: Boolean get() = this == Instacart

    @JvmName("isInstacartType")
    fun isInstacart() = isInstacart

    val isShip: Boolean get() = this == Ship

    @JvmName("isShipType")
    fun isShip() = isShip

    val isPickup: Boolean get() = this == Pickup

    @JvmName("isPickupType")
    fun isPickup() = isPickup

    val isInStore: Boolean get() = this == InStore

    @JvmName("isInStoreType")
    fun isInStore() = isInStore

    val isFuel: Boolean get() = this == Fuel

    @JvmName("isFuelType")
    fun isFuel() = isFuel

    /**
     * Only delivery types and Pickup convert. Ship, InStore and Fuel throw
     * IllegalArgumentException, so callers must filter first.
     */
    fun toFulfillmentType() =
        when {
            isDelivery() -> FulfillmentType.HOME_DELIVERY
            isPickup() -> FulfillmentType.CURBSIDE
            else -> throw IllegalArgumentException("$this is not a supported purchase type for conversion")
        }

    fun toReceiptPurchaseType() = when (this) {
        Delivery -> ReceiptsPurchaseType.DELIVERY
        Instacart -> ReceiptsPurchaseType.INSTACART
        Pickup -> ReceiptsPurchaseType.PICKUP
        Ship -> ReceiptsPurchaseType.SHIP
        InStore -> ReceiptsPurchaseType.IN_STORE
        Fuel -> ReceiptsPurchaseType.FUEL_CENTER
    }

    /**
     * Pickup reaches the else branch. shipmentsListSize is used only for Ship and defaults to 0.
     */
    fun getAnalyticsValue(shipmentsListSize: Int = 0) =
        when {
            isDelivery() -> ViewOrderDetailsFulfillment.Delivery
            isShip() -> ViewOrderDetailsFulfillment.Ship(shipmentsListSize)
            isInStore() -> ViewOrderDetailsFulfillment.InStore
            isFuel() -> ViewOrderDetailsFulfillment.FuelCenter
            else -> ViewOrderDetailsFulfillment.Pickup
        }

    /**
     * InStore and Fuel give 0, which is no valid resource, so callers must check before resolving.
     */
    @get:StringRes
    val feeTextRes: Int
        get() = when {
            isDelivery() -> R.string.my_purchases_delivery_fee
            isShip() -> R.string.my_purchases_ship_fee
            isPickup() -> R.string.my_purchases_pickup_fee
            else -> 0
        }

    /**
     * Fuel gives 0 and so has no icon.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = when {
            isPickup() -> R.drawable.kds_icons_pickup
            isDelivery() -> R.drawable.kds_icons_delivery
            isShip() -> R.drawable.kds_icons_ship
            isInStore() -> R.drawable.kds_icons_shop_in_store
            else -> 0
        }
}
