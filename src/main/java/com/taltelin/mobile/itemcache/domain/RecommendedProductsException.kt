/*
 * Carries a failed recommended-products call's message, sanitized path and HTTP code.
 */
package com.taltelin.mobile.itemcache.domain

import com.taltelin.mobile.util.app.ApplicationException

data class RecommendedProductsException(
    val errorMessage: String,
    val path: String,
    val code: Int
) : ApplicationException(errorMessage)
