package com.taltelin.mobile.yellowtag.service.ws

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The sale items service answered with an error.
 *
 * @property path the (stripped) request path.
 * @property code the HTTP status.
 */
class YellowTagException(
    message: String?,
    val path: String?,
    val code: Int
) : ApplicationException(message, path, code.toString())
