package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the order whose details are viewed is fulfilled; value is the reported text. A ship order
 * also reports how many shipments it has.
 */
sealed class ViewOrderDetailsFulfillment(val value: String) {

    object Delivery : ViewOrderDetailsFulfillment("delivery")

    object FuelCenter : ViewOrderDetailsFulfillment("fuel center")

    object InStore : ViewOrderDetailsFulfillment("in-store")

    object Pickup : ViewOrderDetailsFulfillment("pickup")

    data class Ship(val numberOfShipments: Int) : ViewOrderDetailsFulfillment("ship")
}
