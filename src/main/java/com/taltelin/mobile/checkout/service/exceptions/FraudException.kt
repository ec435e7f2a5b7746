package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * The request was refused by fraud checks.
 */
class FraudException(
    detail: DetailItem,
    endpoint: String? = null,
    httpStatus: String? = null
) : DetailApplicationException(detail, endpoint, httpStatus)
