package com.taltelin.mobile.modifyorder.network

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseErrorDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestItem
import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * responsible for facilitating release modification API calls and returning appropriate
 * [ReleaseModifyState] objects to the caller based on the situation.
 * @param api Modification API (injected)
 */
class ModifyReleaseInteractor @Inject constructor(val api: ModifyAPI, val taltelinBanner: TaltelinBanner) {

    /**
     * fires a release modification API call, and returns the appropriate state
     * @param subOrderId order ID to release modification for
     * @param items list of items that were previously in the cart
     * @param purchaseType purchase type of the current order; the date of birth is only sent for Instacart
     * @param dateOfBirth date of birth sent with Instacart orders
     * @param modality the currently selected modality to pass to the API post call
     */
    suspend fun releaseModification(
        subOrderId: String,
        items: List<ModifyRequestItem>,
        purchaseType: PurchaseType,
        dateOfBirth: LocalDate?,
        modality: Modality,
    ): ReleaseModifyState = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because execute() makes the call synchronously on the calling
        // thread. Only IOException becomes a Failure here; any other exception reaches the caller.
        return@withContext try {
            // The date of birth is sent as yyyy-MM-dd, e.g. 7 March 1990 becomes "1990-03-07", and
            // only when purchaseType.isInstacart; otherwise the field is null. The selected
            // modality id goes in the Override-Modality-Id header.
            api.releaseModification(
                subOrderId,
                ModifyRequestDTO(items, dateOfBirth?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    .takeIf { purchaseType.isInstacart() }),
                mapOf("Override-Modality-Id" to modality.id)
            ).execute()
                .run {
                    // A non-2xx response goes through handleError with the sanitized request path
                    // and the status code, so the error can report where and how the call failed.
                    if (isSuccessful) {
                        handleSuccess(body())
                    } else {
                        handleError(
                            error(),
                            getSanitizedResponsePath(taltelinBanner),
                            code()
                        )
                    }
                }
        } catch (e: IOException) {
            // The request never completed, so there is no status code or endpoint to attach.
            ReleaseModifyState.Failure(GenericError("Unable to make release modification request"))
        }
    }

    /**
     * handler the release modification when the response is successful,
     * returns [ReleaseModifyState.Success] or [ReleaseModifyState.Failure] if the
     * body of the response is missing.
     * @param response release modification response body to handle
     */
    @VisibleForTesting
    fun handleSuccess(response: ModifyReleaseResponseDTO?): ReleaseModifyState =
        response?.let {
            // A successful status with no body still counts as a Failure.
            ReleaseModifyState.Success(it)
        } ?: ReleaseModifyState.Failure(GenericError("Null response returned from modification release"))

    /**
     * handles the release modification response when an error was returned.
     * this handler takes care of returning the appropriate error based on the property
     * ProblemArea set in the error response.
     * @param modificationErrorResponse the error response body from the API call response
     * @param endPoint the path of the API call made
     * @param statusCode the error status code of the response
     */
    @VisibleForTesting
    fun handleError(
        modificationErrorResponse: ModifyReleaseErrorDTO?,
        endPoint: String,
        statusCode: Int
    ): ReleaseModifyState.Failure {
        // A missing error body, or one without detail, yields a GenericError that still carries
        // the endpoint and status code.
        return modificationErrorResponse?.detail?.let {
            when (it.problemArea) {
                DetailItem.ProblemArea.STORE -> ReleaseModifyState.Failure(StoreError(it, endPoint, statusCode))
                DetailItem.ProblemArea.ITEM -> ReleaseModifyState.Failure(ItemError(it, endPoint, statusCode))
                DetailItem.ProblemArea.UPC -> ReleaseModifyState.Failure(UpcError(it, endPoint, statusCode))
                DetailItem.ProblemArea.FEES -> ReleaseModifyState.Failure(FeesError(it, endPoint, statusCode))
                DetailItem.ProblemArea.RESERVATION -> ReleaseModifyState.Failure(
                    ReservationError(it, endPoint, statusCode)
                )
                // PAYMENT, MODIFICATION and FRAUD errors carry only the detail, with no endpoint
                // or status code.
                DetailItem.ProblemArea.PAYMENT -> ReleaseModifyState.Failure(
                    PaymentError(it)
                )
                DetailItem.ProblemArea.MODIFICATION -> ReleaseModifyState.Failure(
                    ModificationError(it)
                )
                DetailItem.ProblemArea.FRAUD -> ReleaseModifyState.Failure(
                    FraudError(it)
                )
                DetailItem.ProblemArea.RETRY -> ReleaseModifyState.Failure(
                    RetryError(it, endPoint, statusCode)
                )
                // UNKNOWN keeps the endpoint and status code. Any problem area not listed here
                // falls to the else branch, which drops them.
                DetailItem.ProblemArea.UNKNOWN -> ReleaseModifyState.Failure(
                    GenericError(
                        it.errorMessage,
                        it.userFacingMessage,
                        endPoint,
                        statusCode
                    )
                )
                else -> ReleaseModifyState.Failure(
                    GenericError(
                        it.errorMessage,
                        it.userFacingMessage
                    )
                )
            }
        } ?: ReleaseModifyState.Failure(
            GenericError("Unknown problem with no details", endPoint = endPoint, statusCode = statusCode)
        )
    }
}
