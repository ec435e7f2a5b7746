package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.DeliveryType

/**
 * Reads and writes [DeliveryType] by name; unknown values read as [DeliveryType.UNKNOWN].
 */
class DeliveryTypeEnumAdapter : CheckoutEnumAdapter<DeliveryType>({ DeliveryType.fromString(it) })
