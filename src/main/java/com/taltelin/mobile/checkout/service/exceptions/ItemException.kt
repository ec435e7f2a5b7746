package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * Items of the order changed in price or became unavailable.
 */
class ItemException(
    detail: DetailItem,
    endpoint: String? = null,
    httpStatus: String? = null
) : DetailApplicationException(detail, endpoint, httpStatus)
