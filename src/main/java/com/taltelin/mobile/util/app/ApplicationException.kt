package com.taltelin.mobile.util.app

/**
 * An error the app reports to the user: besides the technical message it can carry a message fit
 * to show, and the sanitized endpoint and HTTP status of a failed call.
 */
open class ApplicationException : Exception {

    /**
     * Text that can be shown to the user, when the failure came with one.
     */
    val userFacingMessage: String?

    /**
     * What to show the user for this error: the user-facing message when there is one, else the
     * message itself; null when there is neither.
     */
    val messageToDisplay: String?
        get() = userFacingMessage ?: message

    /**
     * The sanitized path of the call that failed, when a call failed.
     */
    val endpoint: String?

    /**
     * The HTTP status of the call that failed, as text, e.g. "404".
     */
    val httpStatus: String?

    constructor(message: String?) : super(message) {
        userFacingMessage = null
        endpoint = null
        httpStatus = null
    }

    constructor(message: String?, userFacingMessage: String?) : super(message) {
        this.userFacingMessage = userFacingMessage
        endpoint = null
        httpStatus = null
    }

    constructor(message: String?, cause: Throwable?, userFacingMessage: String?) : super(message, cause) {
        this.userFacingMessage = userFacingMessage
        endpoint = null
        httpStatus = null
    }

    constructor(message: String?, endpoint: String?, httpStatus: String?) : super(message) {
        userFacingMessage = null
        this.endpoint = endpoint
        this.httpStatus = httpStatus
    }

    constructor(
        message: String?,
        userFacingMessage: String?,
        endpoint: String?,
        httpStatus: String?
    ) : super(message) {
        this.userFacingMessage = userFacingMessage
        this.endpoint = endpoint
        this.httpStatus = httpStatus
    }
}
