/*
 * Fuel point balance and earnings, for the period and this transaction, as non-null strings.
 */
package com.taltelin.mobile.checkout_service.domain

data class FuelPoints(
    val balance: String,
    val pointsEarnedInPeriod: String,
    val pointsEarnedInTransaction: String
)
