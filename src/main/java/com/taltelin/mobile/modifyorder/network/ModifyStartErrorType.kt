/*
 * Each entry pairs a title and a message string resource; ModifyStartInteractor picks
 * CannotModifyOrder or AnotherOrderIsBeingModified from the server's user-facing message, and
 * GenericError otherwise.
 */
package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.modifyorder.R

/**
 * List of appropriate error codes possible when calling modification start API.
 */
enum class ModifyStartErrorType(val titleId: Int, val messageId: Int) {
    CannotModifyOrder(R.string.modify_order_cannot_modify_title, R.string.modify_order_cannot_modify_callout),
    /**
     * Uses the same title resource as CannotModifyOrder; only the message differs.
     */
    AnotherOrderIsBeingModified(
        R.string.modify_order_cannot_modify_title,
        R.string.modify_order_modify_error_already_modifying_order
    ),
    GenericError(
        R.string.common_technical_difficulties,
        R.string.http_response_error_try_again
    )
}
