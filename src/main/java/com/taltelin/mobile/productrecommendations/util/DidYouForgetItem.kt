package com.taltelin.mobile.productrecommendations.util

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * A product the shopper may have forgotten, with its [position] among the recommendations
 * (null when the recommendation gave none).
 */
data class DidYouForgetItem(
    val cartProduct: CartProduct,
    val position: Int?
)
