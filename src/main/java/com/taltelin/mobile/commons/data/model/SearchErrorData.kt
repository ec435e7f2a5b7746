package com.taltelin.mobile.commons.data.model

/**
 * Why a product search failed, for the error analytics: the sanitized URL and HTTP status of the
 * failed call, or neither when no call was made (e.g. no store selected).
 */
data class SearchErrorData(
    val url: String? = null,
    val statusCode: Int? = null,
    val message: String? = null
)
