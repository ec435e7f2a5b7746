/*
 * Loads and deletes the signed-in customer's cards through WalletApi and turns each HTTP outcome
 * into a sealed result, so callers never handle responses or I/O exceptions themselves. Both loads
 * go through loadCards, which runs the call on the IO dispatcher and maps success, empty lists,
 * 404, 5xx and connection failures. getDefaultCard works on top of getCardsList, and each call
 * reads the profile id from CustomerProfileRepository when it runs.
 */
package com.taltelin.mobile.wallet.service

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and deletes the signed-in customer's cards with the wallet service, and turns its
 * answers into [GetCardsResults] and [DeleteCardResults].
 */
class WalletServiceManager @Inject constructor(
    private val walletApi: WalletApi,
    private val customerProfileRepository: CustomerProfileRepository
) {

    suspend fun getCardsList(): GetCardsResults = loadCards {
        walletApi.getCards(customerProfileRepository.getProfileId())
    }

    /**
     * The single-card answer has the same list shape as the full list, so the same mapping
     * applies. A card the service answers with 404 for becomes NotFoundError.
     */
    suspend fun getCardById(cardId: String): GetCardsResults = loadCards {
        walletApi.getCard(customerProfileRepository.getProfileId(), cardId)
    }

    /**
     * The customer's default card alone; Empty when no card is marked default.
     */
    suspend fun getDefaultCard(): GetCardsResults =
        when (val results = getCardsList()) {
            is GetCardsResults.Success -> {
                // Every card marked default is kept; if the service marks two, both stay in the
                // list.
                val defaultCard = results.cardsList.filter { it.isDefault }
                if (defaultCard.isEmpty()) {
                    GetCardsResults.Empty(results.addUrl, results.editUrl)
                } else {
                    // copy keeps the addUrl and editUrl of the full answer. Failures and Empty
                    // pass through the else branch unchanged.
                    results.copy(cardsList = defaultCard)
                }
            }
            else -> results
        }

    /**
     * Only IOException is caught. Any other exception, for instance one from getProfileId, is not
     * caught here and reaches the caller.
     */
    suspend fun deleteCard(cardId: String): DeleteCardResults = withContext(Dispatchers.IO) {
        try {
            val response = walletApi.deleteCard(customerProfileRepository.getProfileId(), cardId)
            when {
                response.isSuccessful -> DeleteCardResults.Success
                response.code() == HttpURLConnection.HTTP_NOT_FOUND -> DeleteCardResults.NotFound
                // 403 and 405 both become NotAllowed. For example, 405 gives NotAllowed, 404 gives
                // NotFound and 500 falls to Failure.
                response.code() == HttpURLConnection.HTTP_FORBIDDEN ||
                    response.code() == HttpURLConnection.HTTP_BAD_METHOD -> DeleteCardResults.NotAllowed
                else -> DeleteCardResults.Failure
            }
        } catch (exception: IOException) {
            DeleteCardResults.Failure
        }
    }

    /**
     * The lambda runs inside withContext(IO), so the profile id lookup it contains also runs on
     * the IO dispatcher.
     */
    private suspend fun loadCards(
        call: suspend () -> retrofit2.Response<WalletCardsResponse>
    ): GetCardsResults = withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            when {
                // A 2xx with a null body is not treated as success. It falls to the code checks,
                // and since 2xx is neither 404 nor 500 or above, it ends as Unknown.
                response.isSuccessful && body != null -> {
                    // A null cards field counts as no cards, so {"cards": null, "addUrl": …} gives
                    // Empty with both URLs kept.
                    val cards = body.cards.orEmpty().map { NewPaymentCard.buildPaymentCard(it) }
                    if (cards.isEmpty()) {
                        GetCardsResults.Empty(body.addUrl, body.editUrl)
                    } else {
                        GetCardsResults.Success(cards, body.addUrl, body.editUrl)
                    }
                }
                response.code() == HttpURLConnection.HTTP_NOT_FOUND -> GetCardsResults.Failure.NotFoundError
                // Every code from 500 upwards is treated as retryable. For example, 503 gives
                // RetryError, while 400 or 401 give Unknown.
                response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR -> GetCardsResults.Failure.RetryError
                else -> GetCardsResults.Failure.Unknown
            }
        } catch (exception: IOException) {
            // A dropped connection or a timeout may pass; the caller may ask again.
            GetCardsResults.Failure.RetryError
        }
    }
}
