/*
 * Outcome of fetching pharmacy cards: a non-empty list with add and edit URLs, the URLs alone when
 * no cards exist, or a status code and request path on failure.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service

import com.taltelin.mobile.wallet.domain.NewPaymentCard

/**
 * Pharmacy service call result
 */
sealed class GetPharmacyCardsResult {

    data class Success(
        val addCardUrl: String,
        val editCardUrl: String,
        val cardList: List<NewPaymentCard>
    ) : GetPharmacyCardsResult()

    data class Empty(val addCardUrl: String, val editCardUrl: String) :
            GetPharmacyCardsResult()

    data class Failure(val responseCode: Int, val url: String) : GetPharmacyCardsResult()
}
