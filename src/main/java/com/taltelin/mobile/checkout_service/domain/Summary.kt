/*
 * Bundles a cost, optional fuel points and an integer item count.
 */
package com.taltelin.mobile.checkout_service.domain

data class Summary(
    val cost: Cost,
    val fuelPoints: FuelPoints?,
    val itemCount: Int
)
