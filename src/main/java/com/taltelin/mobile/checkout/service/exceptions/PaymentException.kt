package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * The payment was declined.
 */
class PaymentException(
    detail: DetailItem,
    endpoint: String? = null,
    httpStatus: String? = null
) : DetailApplicationException(detail, endpoint, httpStatus)
