package com.taltelin.mobile.http.error

import com.taltelin.mobile.util.app.ApplicationException

/**
 * A call failed because the service could not be reached (no network, timeout), as opposed to the
 * service answering with an error.
 *
 * @param message text that can be shown to the user.
 */
class NetworkFailureException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : ApplicationException(message, cause, message)
