/*
 * Submits a refill order in the background and reports progress to the caller through an Lce
 * callback. Loading is delivered at once on the calling thread. The executor then runs the
 * blocking Retrofit call, and the result is posted back through mainThread as Content or Error.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.review

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderPrescriptionRequest
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderStatusSummaryResponse
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject
import retrofit2.Response

open class RefillsSubmitOrderInteractor @Inject constructor(
    private val executor: Executor,
    internal val mainThread: PostExecutionThread,
    internal val api: PharmacyApi
) {

    fun submitRefillsOrder(
        submitOrderRequest: RefillsSubmitOrderPrescriptionRequest,
        callback: (Lce<RefillsSubmitOrderStatusSummaryResponse?>) -> Unit
    ) {
        // Sent before the work is queued, so the caller can show progress right away.
        callback(Loading)
        executor.execute {
            try {
                val response: Response<RefillsSubmitOrderStatusSummaryResponse> =
                    api.submitRefillsOrderAsync(submitOrderRequest).execute()
                if (response.isSuccessful) {
                    mainThread.post {
                        // The body may be null, which is why the Content type is nullable.
                        callback(Content(response.body()))
                    }
                } else {
                    val errorCode = response.code()
                    // A 401 response carries its code as the exception message, and the presenter
                    // matches that text. Every other error code gets the same generic message.
                    if (errorCode == 401) {
                        mainThread.post {
                            callback(Error(ApplicationException(errorCode.toString())))
                        }
                    } else {
                        mainThread.post {
                            callback(Error(ApplicationException("Unknown problem with no details")))
                        }
                    }
                }
            } catch (e: IOException) {
                mainThread.post {
                    callback(Error(ApplicationException("Network error during get cards call", e, null)))
                }
            }
        }
    }
}
