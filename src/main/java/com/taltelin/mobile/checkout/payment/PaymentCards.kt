/*
 * Wraps the wallet card endpoints in asynchronous calls that report through an Lce callback. Each
 * public method reports Loading at once and then enqueues its request. The response or the network
 * failure then triggers one more callback, with Content or Error. Both methods map a failed
 * response through the shared toException, so loading and deleting report errors alike. The
 * companion maps a card type to its drawable for display.
 */
package com.taltelin.mobile.checkout.payment

import androidx.annotation.DrawableRes
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.NotAllowedException
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Loads and deletes the cards of the customer's wallet. Results are reported to the callback as
 * Loading, then Content or Error; service errors become the checkout's exceptions so callers can
 * retry ([RetryException]) or explain the problem ([NotFoundException], [NotAllowedException],
 * [FraudException]).
 */
class PaymentCards @Inject constructor(
    private val paymentCardsApi: PaymentCardsApi,
    private val taltelinBanner: TaltelinBanner
) {

    /**
     * Loads the cards of [profileId]; [selectedCardId] is the card chosen so far, if any.
     */
    fun getCardsForProfile(
        profileId: String,
        selectedCardId: String?,
        callback: (Lce<CardResponse>) -> Unit
    ) {
        // Loading reaches the callback synchronously, before the request is even enqueued, so the
        // callback runs twice per call.
        callback(Loading)
        // A null selection is sent as an empty card id.
        paymentCardsApi.getCards(profileId, selectedCardId.orEmpty())
            .enqueue(object : Callback<CardResponse, BaseDetailErrorResponse> {
                override fun onResponse(response: Response<CardResponse, BaseDetailErrorResponse>) {
                    val body = response.body()
                    callback(
                        if (response.isSuccessful && body != null) {
                            Content(body)
                        } else {
                            Error(toException(response))
                        }
                    )
                }

                override fun onFailure(e: IOException) {
                    // No response exists on a network failure, so toException is skipped and the
                    // IOException is kept as the cause.
                    callback(Error(ApplicationException("Network error while loading cards", e, null)))
                }
            })
    }

    /**
     * Deletes card [cardId] of [profileId].
     */
    fun deleteCard(profileId: String, cardId: String, callback: (Lce<String>) -> Unit) {
        callback(Loading)
        paymentCardsApi.deleteCard(profileId, cardId)
            .enqueue(object : Callback<Void, BaseDetailErrorResponse> {
                override fun onResponse(response: Response<Void, BaseDetailErrorResponse>) {
                    // Content carries the cardId that was passed in, since the response has no
                    // body (Void). This lets the caller know which card went away.
                    callback(
                        if (response.isSuccessful) Content(cardId) else Error(toException(response))
                    )
                }

                override fun onFailure(e: IOException) {
                    // The message differs from the load failure so the two operations can be told
                    // apart.
                    callback(Error(ApplicationException("Network error while deleting a card", e, null)))
                }
            })
    }

    /**
     * Rules are checked in order and the first match wins. For example, a 403 whose detail says
     * FRAUD gives a FraudException. A 403 with a detail in another area gives NotAllowedException.
     * A 403 with no detail matches neither the 403 nor the 404 rule and ends as the "Unknown
     * problem" exception with status "403".
     */
    private fun toException(response: Response<*, BaseDetailErrorResponse>): ApplicationException {
        val endpoint = response.getSanitizedResponsePath(taltelinBanner)
        val status = response.code().toString()
        val detail = response.error()?.detail
        return when {
            detail?.problemArea == DetailItem.ProblemArea.RETRY -> RetryException(detail, endpoint, status)
            detail?.problemArea == DetailItem.ProblemArea.FRAUD -> FraudException(detail, endpoint, status)
            // A 403 counts as not allowed only when the service sent a detail with it.
            detail != null && response.code() == HttpURLConnection.HTTP_FORBIDDEN ->
                NotAllowedException(detail, endpoint, status)
            // A 404 becomes NotFoundException even when it has a detail, provided that detail
            // names neither RETRY nor FRAUD, because this rule precedes the generic detail case.
            response.code() == HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException("Not found", endpoint, status)
            detail != null -> ApplicationException(detail.errorMessage, detail.userFacingMessage, endpoint, status)
            else -> ApplicationException("Unknown problem with no details", endpoint, status)
        }
    }

    companion object {
        /**
         * The card art of a card type; unknown types get the generic card.
         */
        @JvmStatic
        @DrawableRes
        fun imageResourceFor(type: PaymentCardType): Int = when (type) {
            // The when expression covers all eight PaymentCardType values and has no else branch,
            // so a newly added type will not compile until it is mapped here.
            PaymentCardType.AMEX -> R.drawable.ic_kb_card_amex
            PaymentCardType.DISCOVER -> R.drawable.ic_kb_card_discover
            PaymentCardType.MASTERCARD -> R.drawable.ic_kb_card_mastercard
            PaymentCardType.VISA -> R.drawable.ic_kb_card_visa
            PaymentCardType.KP_MASTERCARD -> R.drawable.ic_vector_payment_card_kpmc
            PaymentCardType.FMP_MASTERCARD -> R.drawable.ic_vector_payment_card_fmpmc
            PaymentCardType.ACH -> R.drawable.ic_vector_payment_card_ach
            PaymentCardType.UNKNOWN -> R.drawable.ic_vector_payment_card_generic
        }
    }
}
