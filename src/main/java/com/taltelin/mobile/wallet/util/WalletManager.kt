package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import com.taltelin.mobile.wallet.service.WalletServiceManager
import javax.inject.Inject

/**
 * Class responsible for retrieving or deleting payment cards
 */
class WalletManager @Inject constructor(
    private val walletServiceManager: WalletServiceManager
) {
    /**
     * Function used to fetch the user's default card
     *
     * @return a (maybe) default card
     */
    internal suspend fun getDefaultCard(): GetCardsResults =
        getCardsWithRetry(1) {
            // With tries = 1 the service is called up to twice.
            walletServiceManager.getDefaultCard()
        }

    /**
     * Function used to fetch a specific card
     *
     * @param cardId the id to use
     * @return the result for the requested card
     */
    internal suspend fun getCardById(cardId: String): GetCardsResults =
        getCardsWithRetry(1) {
            walletServiceManager.getCardById(cardId)
        }

    /**
     * Function used to fetch a list of all the user's saved cards
     *
     * @return GetCardsResults: a list of credit/debit/ACH cards
     */
    internal suspend fun getCardsList(excludeACHCards: Boolean = false): GetCardsResults =
        getCardsWithRetry(1) {
            walletServiceManager.getCardsList()
        }.let {
            // Only a Success is filtered. Empty and Failure results pass through unchanged even
            // when ACH cards are excluded.
            if (excludeACHCards && it is GetCardsResults.Success) {
                val filteredACHCards =
                    it.cardsList.filterNot { card ->
                        card.isACHCard
                    }

                // If every card was ACH, the result becomes Empty, keeping the add and edit URLs.
                return@let if (filteredACHCards.isEmpty()) {
                    GetCardsResults.Empty(
                        addUrl = it.addUrl,
                        editUrl = it.editUrl
                    )
                } else {
                    GetCardsResults.Success(
                        cardsList = filteredACHCards,
                        addUrl = it.addUrl,
                        editUrl = it.editUrl
                    )
                }
            }
            return@let it
        }

    /**
     * Function used to delete a user's card
     *
     * @param cardId the id of the card to delete.
     * @return DeleteCardResults
     */
    internal suspend fun deleteCard(cardId: String): DeleteCardResults = walletServiceManager.deleteCard(cardId)

    /**
     * Retries only on RetryError; any other result returns at once.
     */
    private suspend fun getCardsWithRetry(
        tries: Int,
        block: suspend () -> GetCardsResults
    ): GetCardsResults {

        var count = 0
        // count starts at 0 and the loop runs while count <= tries, so the block runs up to tries
        // + 1 times. tries = 0 means a single call.
        while (count <= tries) {
            when (val results = block()) {
                is GetCardsResults.Failure.RetryError -> {
                    count++
                }
                else -> {
                    return results
                }
            }
        }

        // After the last RetryError the caller gets Unknown, not the RetryError.
        return GetCardsResults.Failure.Unknown
    }
}
