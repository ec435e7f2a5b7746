package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * The order whose substitutions are reviewed, as the substitutions service returns it.
 */
@JsonClass(generateAdapter = true)
data class SubstitutionsOrder(
    val orderId: String,
    val isSubstitutionWindowExpired: Boolean,
    val isPickupWindowExpired: Boolean,
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val vanityName: String = "",
    val supportPhoneNumber: String = "",
    val isSubmitted: Boolean,
    val reservationInfo: ReservationInfo,
    val actionableItems: List<ActionableItem> = emptyList(),
    val nonActionableItems: List<NonActionableItem> = emptyList(),
    val upcDetails: Map<String, UpcDetail> = emptyMap(),
    val facilityName: String = ""
)
