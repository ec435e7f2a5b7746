package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.DetailItem

/**
 * A service failure that came with an error [detail]; the detail's problem area picks the
 * subclass, so callers can react to the kind of problem.
 */
abstract class DetailApplicationException(
    val detail: DetailItem,
    endpoint: String?,
    httpStatus: String?
) : ApplicationException(detail.errorMessage, detail.userFacingMessage, endpoint, httpStatus) {

    /**
     * The title of the detail, shown over its user-facing message; null when the service gave
     * none.
     */
    val userFacingTitle: String?
        get() = detail.userFacingTitle
}
