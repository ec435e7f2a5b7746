/*
 * Runs the wallet's card fetch and card delete requests on the calling thread and turns HTTP
 * outcomes and caught exceptions into sealed results instead of throwing. Fetched PaymentCards are
 * mapped to NewPaymentCard; failures carry the HTTP status, or -1 when an exception was caught,
 * with the endpoint path template.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service

import androidx.annotation.WorkerThread

import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.domain.NewPaymentCardType

import javax.inject.Inject

/**
 * Manager for Pharmacy Wallet service
 */
class PharmacyWalletServiceManager
@Inject constructor(
    val api: PharmacyWalletApi
) {

    /**
     * Method to make the call to the service, this can add the params and use params on the result
     */
    @WorkerThread
    fun getCardList(cardId: String = ""): GetPharmacyCardsResult {
        return try {
            val cardResponse = api.getPaymentCards(cardId).execute()
            if (cardResponse.isSuccessful) {

                val cardsResponse = cardResponse.body()
                val addCardUrl = cardsResponse.addUrl
                val editCardUrl = cardsResponse.editUrl
                // A null or empty cards list yields Empty, so Success always holds at least one
                // card; both results carry the add and edit URLs.
                if (cardsResponse.cards.isNullOrEmpty()) {
                    GetPharmacyCardsResult.Empty(addCardUrl, editCardUrl)
                } else {
                    // An exception while converting any card is caught below and discards the
                    // whole list as Failure(-1, GET_CARDS_PATH).
                    val cardList = cardsResponse.cards.map {
                        convertToNewPaymentCard(it)
                    }
                    GetPharmacyCardsResult.Success(
                        addCardUrl,
                        editCardUrl,
                        cardList
                    )
                }
            } else {
                // Prefers the httpStatus from the parsed error body and falls back to the response
                // code, e.g. a 503 whose error() is null gives Failure(503, GET_CARDS_PATH) with
                // {cardId} left unfilled.
                GetPharmacyCardsResult.Failure(
                    (cardResponse.error()?.httpStatus
                        ?: (cardResponse.code())), PharmacyWalletApi.GET_CARDS_PATH
                )
            }
        } catch (ex: Exception) {
            GetPharmacyCardsResult.Failure(-1, PharmacyWalletApi.GET_CARDS_PATH)
        }
    }

    /**
     * Method to trigger delete payment card for persistence.
     * @param cardId - id of the card to delete
     * Returns the Success Or Failure result
     */
    @WorkerThread
    fun deleteCard(cardId: String): DeletePharmacyCardResult =
        try {
            // A blank id, empty or whitespace only, makes check throw IllegalStateException, which
            // the catch turns into Failure(-1, DELETE_CARD_PATH) before any request is made.
            check(!cardId.isBlank()) { "Card Id Can't be Blank" }
            val deleteCardResponse = api.deletePaymentCard(cardId).execute()
            if (deleteCardResponse.isSuccessful) {
                DeletePharmacyCardResult.Success
            } else {
                DeletePharmacyCardResult.Failure(
                    (deleteCardResponse.error()?.httpStatus
                        ?: (deleteCardResponse.code())),
                    PharmacyWalletApi.DELETE_CARD_PATH
                )
            }
        } catch (ex: Exception) {
            DeletePharmacyCardResult.Failure(-1, PharmacyWalletApi.DELETE_CARD_PATH)
        }

    // A card is valid only when it is unexpired and has a billing address, e.g. an unexpired card
    // with a null billingAddress gives isBillingAddressMissing true and isValid false;
    // expirationDate is month and year joined by a slash.
    private fun convertToNewPaymentCard(paymentCard: PaymentCard): NewPaymentCard {
        return NewPaymentCard(
            paymentCard.id,
            NewPaymentCardType.getTypeByString(paymentCard.extendedDetails.type.typeString),
            paymentCard.extendedDetails.name,
            paymentCard.maskedCardNumber,
            expirationDate = "${paymentCard.cardExpirationMonth}/${paymentCard.cardExpirationYear}",
            isDefault = paymentCard.isDefault,
            isExpired = paymentCard.isExpired,
            isBillingAddressMissing = paymentCard.billingAddress == null,
            isValid = !paymentCard.isExpired && paymentCard.billingAddress != null
        )
    }
}
