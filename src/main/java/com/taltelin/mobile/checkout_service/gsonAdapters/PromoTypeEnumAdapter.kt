package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.PromoType

/**
 * Reads and writes [PromoType] by name; unknown values read as [PromoType.UNKNOWN].
 */
class PromoTypeEnumAdapter : CheckoutEnumAdapter<PromoType>({ PromoType.fromString(it) })
