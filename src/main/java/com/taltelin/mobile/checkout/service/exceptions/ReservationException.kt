package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * The order's time slot reservation is no longer held.
 */
class ReservationException(
    detail: DetailItem,
    endpoint: String? = null,
    httpStatus: String? = null
) : DetailApplicationException(detail, endpoint, httpStatus)
