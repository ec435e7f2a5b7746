package com.taltelin.mobile.espot.model

/**
 * The signal source of an eSpot request: what the placements are chosen from.
 *
 * key is the value sent to the service.
 */
enum class ESpotSource(val key: String) {
    StartMyCart("start_my_cart"),
    Upc("upc")
}
