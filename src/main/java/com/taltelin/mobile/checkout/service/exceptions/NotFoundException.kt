package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The requested resource does not exist (HTTP 404).
 */
class NotFoundException(
    message: String?,
    endpoint: String? = null,
    httpStatus: String? = null
) : ApplicationException(message, endpoint, httpStatus)
