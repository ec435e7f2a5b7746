/*
 * Sends an order modification confirmation to the API on the IO dispatcher and maps the outcome to
 * a ConfirmModifyState. Successful bodies go through handleConfirmationSuccess, which either
 * reports an existing authorization or formats the new payment amounts as dollar strings. Error
 * bodies go through handleConfirmationFailure, which turns item fallout into a Fallout state and
 * anything else into a Failure. Exceptions thrown during the call, including a missing success
 * body, are recorded to Telemetry and become a generic Failure with a localized message.
 */
package com.taltelin.mobile.modifyorder.network

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.R
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyConfirmResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseErrorDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.util.app.ApplicationException
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor for confirming order modifications
 */
class ModifyConfirmInteractor @Inject constructor(
    val api: ModifyAPI,
    val context: Context,
    val taltelinBanner: TaltelinBanner
) {

    /**
     * Formats amounts in US dollars whatever the device locale, so 12.5 becomes "$12.50".
     */
    private val currencyFormat = DecimalFormat.getCurrencyInstance(Locale.US)

    /**
     * Confirms the modification of the given order on the IO dispatcher.
     * Always returns non-null.
     */
    suspend fun confirmModification(
        orderId: String,
        request: ModifyRequestDTO,
        modality: Modality,
        purchaseDetails: PurchaseDetails?
    ): ConfirmModifyState = withContext(Dispatchers.IO) {
        // Passed to confirmV2 as its third argument and keyed by the caller's modality id.
        val parameters = mapOf("Override-Modality-Id" to modality.id)
        // Resolved before the call so the catch block below can return it directly.
        val failure = context.getString(R.string.http_response_error)
        try {
            // execute() blocks until the response arrives, which is why the whole function runs
            // inside withContext(Dispatchers.IO).
            val response = api.confirmV2(orderId, request, parameters).execute()
            if (response.isSuccessful) {
                // The !! throws on a successful response with no body, and the catch below turns
                // that into the generic Failure. Null purchaseDetails counts as no EBT payment.
                handleConfirmationSuccess(
                    response = response.body()!!,
                    orderId = orderId,
                    hasEbtPaymentMethod = purchaseDetails?.hasEbtPaymentMethod ?: false
                )
            } else {
                // The sanitized path and the HTTP code are passed along so the resulting Failure
                // can carry them.
                handleConfirmationFailure(
                    response = response.error(),
                    endpoint = response.getSanitizedResponsePath(taltelinBanner),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            // Catches any Exception, including network errors and the body assertion above, so
            // callers only ever see a state.
            Telemetry.record(exception)
            ConfirmModifyState.Failure(failure)
        }
    }

    @VisibleForTesting
    fun handleConfirmationSuccess(
        response: ModifyConfirmResponseDTO,
        orderId: String,
        hasEbtPaymentMethod: Boolean
    ): ConfirmModifyState {
        // An already authorized order skips the amount formatting entirely.
        return if (response.alreadyAuthorized) {
            ConfirmModifyState.AlreadyAuthorized
        } else {
            val paymentInformation = response.paymentInformation
            // The order id gets a "#" prefix, so "123" becomes "#123". Null EBT and non-EBT
            // subtotals fall back to "$0.00".
            ConfirmModifyState.NewAuthorization(
                orderNumber = "#$orderId",
                incrementalAuthAmount =
                currencyFormat.format(paymentInformation.incrementalAuthAmount),
                originalTotal =
                currencyFormat.format(paymentInformation.originalTotalOrderAmount),
                newTotal = currencyFormat.format(paymentInformation.newTotalOrderAmount),
                hasEbtPaymentMethod = hasEbtPaymentMethod,
                ebtSubTotal = paymentInformation.ebtSubTotal?.twoDigitDollarFormat() ?: "$0.00",
                nonEbtSubTotal = paymentInformation.nonEbtSubTotal?.twoDigitDollarFormat()
                    ?: "$0.00"
            )
        }
    }

    @VisibleForTesting
    fun handleConfirmationFailure(
        response: ModifyReleaseErrorDTO?,
        endpoint: String? = null,
        responseCode: Int? = null
    ): ConfirmModifyState {
        try {
            // A null response or a null detail throws here, so the catch below reports it as a
            // Failure with this message.
            val detailItem = response?.detail ?: throw ApplicationException(
                "Unknown problem with no details"
            )

            // Fallout needs both the flag and non-null relevantUpcs. If the UPCs are null, control
            // falls through to the Failure below without a Telemetry record.
            if (detailItem.isForItemFallout) {
                detailItem.relevantUpcs
                    ?.let {
                        return ConfirmModifyState.Fallout(it)
                    }
            } else {
                // Thrown so the catch records it and builds the Failure from the exception's
                // message.
                throw ApplicationException(
                    detailItem.errorMessage,
                    detailItem.userFacingMessage
                )
            }

            return ConfirmModifyState.Failure(
                detailItem.errorMessage,
                endpoint,
                responseCode
            )
        } catch (e: ApplicationException) {
            // Every failure that reaches this point is recorded before it is returned with the
            // endpoint and response code.
            Telemetry.record(e)
            return ConfirmModifyState.Failure(
                e.message,
                endpoint,
                responseCode
            )
        }
    }
}
