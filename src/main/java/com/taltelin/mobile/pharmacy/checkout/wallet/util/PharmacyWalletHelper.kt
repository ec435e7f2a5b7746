/*
 * Wraps PharmacyWalletServiceManager calls so each runs on the IO dispatcher, and narrows a
 * successful card-list result to the one card a caller wants. Every lookup fetches the full list
 * from the manager again, and any non-success result is passed through unchanged. A narrowed
 * result keeps the manager's add-card and edit-card URLs but holds a single-card list.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.util

import com.taltelin.mobile.pharmacy.checkout.wallet.service.DeletePharmacyCardResult
import com.taltelin.mobile.pharmacy.checkout.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.checkout.wallet.service.PharmacyWalletServiceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class where specific business rules are applied to the PharmacyWalletServiceManager
 */
class PharmacyWalletHelper @Inject constructor(
    private val manager: PharmacyWalletServiceManager
) {

    suspend fun getDefaultCard(): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        val result = manager.getCardList()
        if (result is GetPharmacyCardsResult.Success) {
            val cardList = result.cardList
            // Picks the card flagged default, falling back to the first card in list order; with
            // cards A and B where only B is default, the result holds B, and with no default it
            // holds A.
            val defaultCard = cardList.firstOrNull { it.isDefault }
                ?: cardList.first()

            GetPharmacyCardsResult.Success(
                addCardUrl = result.addCardUrl,
                editCardUrl = result.editCardUrl,
                cardList = listOf(defaultCard)
            )
        } else {
            result
        }
    }

    suspend fun getCardById(cardId: String): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        val result = manager.getCardList()
        if (result is GetPharmacyCardsResult.Success) {
            val card = result.cardList.find { it.cardId == cardId }

            if (card != null) {
                GetPharmacyCardsResult.Success(
                    addCardUrl = result.addCardUrl,
                    editCardUrl = result.editCardUrl,
                    cardList = listOf(card)
                )
            } else {
                // An unknown id becomes Empty rather than an error, keeping the URLs so the caller
                // can still offer adding or editing a card.
                GetPharmacyCardsResult.Empty(result.addCardUrl, result.editCardUrl)
            }
        } else {
            result
        }
    }

    suspend fun getCardList(): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        manager.getCardList()
    }

    suspend fun getCardListIncludeCardId(cardId: String): GetPharmacyCardsResult =
        withContext(Dispatchers.IO) {
            // The cardId goes to the manager unchanged; what the service does with it is decided
            // there, not here.
            manager.getCardList(cardId)
        }

    /**
     * Deletion results are not inspected or transformed here.
     */
    suspend fun deleteCard(cardId: String): DeletePharmacyCardResult =
        withContext(Dispatchers.IO) { manager.deleteCard(cardId) }
}
