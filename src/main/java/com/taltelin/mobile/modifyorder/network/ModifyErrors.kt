package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.util.app.DetailItem

/**
 * A release failure the service reported with no known problem area.
 */
internal class GenericError(
    errorMessage: String?,
    userFacingMessage: String? = null,
    endPoint: String? = null,
    statusCode: Int? = null
) : ModifyError(null, userFacingMessage, errorMessage, endPoint, statusCode)

/** The store cannot take the modified order. */
internal class StoreError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** Items of the order changed in price or became unavailable. */
internal class ItemError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** Products of the order are unknown to the service. */
internal class UpcError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** The fees of the order changed. */
internal class FeesError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** The order's time slot reservation is no longer held. */
internal class ReservationError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** A temporary failure; the release may be sent again. */
internal class RetryError(detail: DetailItem, endpoint: String? = null, responseCode: Int? = null) :
    ModifyDetailError(detail, endpoint, responseCode)

/** The payment of the order was declined. */
internal class PaymentError(detail: DetailItem) : ModifyDetailError(detail)

/** The order can no longer be modified. */
internal class ModificationError(detail: DetailItem) : ModifyDetailError(detail)

/** The change was refused by fraud checks. */
internal class FraudError(detail: DetailItem) : ModifyDetailError(detail)
