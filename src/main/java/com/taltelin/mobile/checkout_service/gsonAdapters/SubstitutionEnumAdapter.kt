package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.SubstitutionPolicy

/**
 * Reads and writes [SubstitutionPolicy] by name; unknown values read as [SubstitutionPolicy.UNKNOWN].
 */
class SubstitutionEnumAdapter : CheckoutEnumAdapter<SubstitutionPolicy>({ SubstitutionPolicy.fromString(it) })
