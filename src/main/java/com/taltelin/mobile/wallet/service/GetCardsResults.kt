package com.taltelin.mobile.wallet.service

import com.taltelin.mobile.wallet.domain.NewPaymentCard

/**
 * The outcome of loading the wallet's cards. [Success] and [Empty] carry the pages cards are
 * added and edited on.
 */
sealed class GetCardsResults {

    data class Success(
        val cardsList: List<NewPaymentCard>,
        val addUrl: String?,
        val editUrl: String?
    ) : GetCardsResults()

    /** The customer has no cards. */
    data class Empty(
        val addUrl: String?,
        val editUrl: String?
    ) : GetCardsResults()

    sealed class Failure : GetCardsResults() {
        /** The service was unavailable for the moment; asking again may work. */
        object RetryError : Failure()

        /** The service does not know the customer or card. */
        object NotFoundError : Failure()

        object Unknown : Failure()
    }
}
