package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.CheckoutStatus

/**
 * Reads and writes [CheckoutStatus] by name; unknown values read as [CheckoutStatus.UNKNOWN].
 */
class CheckoutStatusEnumAdapter : CheckoutEnumAdapter<CheckoutStatus>({ CheckoutStatus.fromString(it) })
