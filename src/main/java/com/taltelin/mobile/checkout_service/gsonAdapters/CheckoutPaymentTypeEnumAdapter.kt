package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.CheckoutPaymentType

/**
 * Reads and writes [CheckoutPaymentType] by name; unknown values read as [CheckoutPaymentType.UNKNOWN].
 */
class CheckoutPaymentTypeEnumAdapter : CheckoutEnumAdapter<CheckoutPaymentType>({ CheckoutPaymentType.fromString(it) })
