package com.taltelin.mobile.pharmacy.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard

/**
 * Data class representing the saved cards response.
 *
 * @param addUrl url for adding a card
 * @param editUrl url for editing a card
 * @param authAmount amount by which authorization happens
 * @param cards a list of saved cards
 */
data class CardsResponse(
    @Expose val addUrl: String,
    @Expose val editUrl: String,
    @Expose val authAmount: Double,
    @Expose @SerializedName("cards") val cards: List<PaymentCard>?
)
