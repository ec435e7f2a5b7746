package com.taltelin.mobile.util.extensions

import com.taltelin.mobile.http.Response

/**
 * The body of a successful answer; null for a failed one or one without a body.
 */
fun <R, E> Response<R, E>.unwrapBody(): R? = if (isSuccessful) body() else null
