package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * The products suggested for a typed term, as the service returned the term.
 */
data class PredictiveSearchData(
    val searchTerm: String,
    val products: List<CartProduct>
)
