/*
 * Sends a customer service request to the communication API on the IO dispatcher and turns the
 * outcome into a sealed result. A response that is not successful becomes an Error carrying the
 * error's detailMessage inside a localized string. Any thrown exception becomes an Error with that
 * same string formatted with an empty message.
 */
package com.taltelin.mobile.customerfeedback.service

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customerfeedback.domain.CustomerServiceRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CustomerCommunicationServiceManager is a high level place to send out customer service requests.
 * @see CustomerServiceRequest
 */
class CustomerCommunicationServiceManager @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val customerCommunicationApi: CustomerCommunicationApi
) {

    /**
     * Sends a Customer Service Request to the API.
     */
    suspend fun sendCustomerServiceCommunication(customerServiceRequest: CustomerServiceRequest): CustomerServiceSendResult {
        return withContext(Dispatchers.IO) {
            // Any exception from the blocking execute() call, or from reading the error body, is
            // caught here and mapped in getOrElse below.
            return@withContext runCatching {
                val result = customerCommunicationApi.sendCustomerService(taltelinBanner.bannerKey, customerServiceRequest).execute()
                if (result.isSuccessful) {
                    CustomerServiceSendResult.Success
                } else {
                    CustomerServiceSendResult.Error(feedbackSubmitError(result.error()?.detailMessage))
                }
            }.getOrElse { CustomerServiceSendResult.Error(feedbackSubmitError(null)) }
        }
    }

    /**
     * A null message is turned into an empty string before formatting, so the string resource's
     * argument is never null.
     */
    private fun feedbackSubmitError(errorMessage: String?) = context.resources.getString(
        R.string.feedback_submit_error,
        errorMessage.orEmpty()
    )

    sealed class CustomerServiceSendResult {
        object Success : CustomerServiceSendResult()
        data class Error(val message: String) : CustomerServiceSendResult()
        object Acknowledged : CustomerServiceSendResult()
    }
}
