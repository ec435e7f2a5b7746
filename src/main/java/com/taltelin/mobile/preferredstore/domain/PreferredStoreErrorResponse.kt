/*
 * Adds optional field-name and message details to the base error fields, exposing the first
 * detail's message.
 */
package com.taltelin.mobile.preferredstore.domain

import com.taltelin.mobile.util.app.BaseErrorResponse

class PreferredStoreErrorResponse(
    val details: List<PreferredStoreErrorDetailItem>?,
    transactionId: String,
    correlationId: String,
    httpStatus: Int,
    appErrorCode: String
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode) {
    data class PreferredStoreErrorDetailItem(
        val fieldName: String,
        val message: String
    )
    /**
     * Yields an empty string, not null, when details is null or empty; later items are ignored.
     */
    fun getMessage(): String? {
        var message = ""

        if (details?.isNotEmpty() == true) {
            details[0].message?.let { message = it }
        }

        return message
    }
}
