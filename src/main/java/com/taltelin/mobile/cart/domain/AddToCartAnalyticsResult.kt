package com.taltelin.mobile.cart.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * What adding [product] to the cart did, for the add-to-cart analytics.
 *
 * @property initialAdd true when the product had no quantity in the cart before.
 * @property modalityType the modality whose cart the product went into.
 * @property quantityChange how many were added (negative when the quantity went down).
 */
data class AddToCartAnalyticsResult<T>(
    val product: T,
    val initialAdd: Boolean,
    val modalityType: ModalityType,
    val quantityChange: Int
)
