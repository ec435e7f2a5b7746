/*
 * Fetches the wallet cards with a blocking request on the IO dispatcher and returns the outcome as
 * a FetchCardsResponse instead of throwing. The request uses the profile id from the customer
 * profile repository and the card id already selected in the checkout state. A successful response
 * with a body yields the cards. Any other response becomes an ApplicationException subtype, chosen
 * from the error detail and the HTTP status. A network IOException becomes a plain
 * ApplicationException that keeps the cause.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.payment.CardResponse
import com.taltelin.mobile.checkout.payment.PaymentCardsApi
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the customer's payment cards for the payment step of checkout, with the card selected in
 * this checkout so far.
 */
class GetCardServiceManager @Inject constructor(
    private val paymentCardsApi: PaymentCardsApi,
    private val clickListCheckout: ClickListCheckout,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner
) {

    /**
     * The cards, or the reason they could not be loaded. Exactly one of the two is set.
     */
    data class FetchCardsResponse(
        val cardResponse: CardResponse?,
        val exception: ApplicationException?
    )

    /**
     * The request is made with execute() inside the IO dispatcher, so the coroutine that calls
     * this suspends and its own thread is not used for the request.
     */
    suspend fun getCardForProfile(): FetchCardsResponse = withContext(Dispatchers.IO) {
        try {
            // When no card is selected yet, an empty card id is sent.
            val response = paymentCardsApi.getCards(
                customerProfileRepository.getProfileId(),
                clickListCheckout.selectedCardId.orEmpty()
            ).execute()
            val body = response.body()
            // A successful status with a null body still takes the error branch and is mapped from
            // its detail and status.
            if (response.isSuccessful && body != null) {
                FetchCardsResponse(body, null)
            } else {
                val endpoint = response.getSanitizedResponsePath(taltelinBanner)
                val status = response.code().toString()
                val detail = response.error()?.detail
                // The problem area checks come before the status check. So a 404 whose detail says
                // RETRY becomes a RetryException, not a NotFoundException.
                val exception = when {
                    detail?.problemArea == DetailItem.ProblemArea.RETRY ->
                        RetryException(detail, endpoint, status)
                    detail?.problemArea == DetailItem.ProblemArea.FRAUD ->
                        FraudException(detail, endpoint, status)
                    response.code() == HttpURLConnection.HTTP_NOT_FOUND ->
                        NotFoundException("No cards found", endpoint, status)
                    // A detail with any other problem area keeps its error message and user-facing
                    // message.
                    detail != null ->
                        ApplicationException(detail.errorMessage, detail.userFacingMessage, endpoint, status)
                    else -> ApplicationException("Unknown problem with no details", endpoint, status)
                }
                FetchCardsResponse(null, exception)
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception propagates out of this suspend
            // call.
            FetchCardsResponse(null, ApplicationException("Network error while loading cards", e, null))
        }
    }
}
