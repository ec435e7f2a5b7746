package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.CheckoutApplication

/**
 * Reads and writes [CheckoutApplication] by name; unknown values read as [CheckoutApplication.UNKNOWN].
 */
class CheckoutApplicationEnumAdapter : CheckoutEnumAdapter<CheckoutApplication>({ CheckoutApplication.fromString(it) })
