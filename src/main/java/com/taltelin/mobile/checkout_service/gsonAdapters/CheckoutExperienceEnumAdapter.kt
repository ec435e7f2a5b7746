package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.CheckoutExperience

/**
 * Reads and writes [CheckoutExperience] by name; unknown values read as [CheckoutExperience.UNKNOWN].
 */
class CheckoutExperienceEnumAdapter : CheckoutEnumAdapter<CheckoutExperience>({ CheckoutExperience.fromString(it) })
