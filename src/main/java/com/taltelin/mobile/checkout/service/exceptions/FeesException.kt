package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * The fees of the order changed.
 */
class FeesException(
    detail: DetailItem,
    endpoint: String? = null,
    httpStatus: String? = null
) : DetailApplicationException(detail, endpoint, httpStatus)
