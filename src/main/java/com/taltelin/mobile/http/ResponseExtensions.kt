/*
 * Turns a response's request URL into a banner-specific sanitized path through
 * ErrorEventUtils.stripUrl, for both the project's Response wrapper and Retrofit's Response, with
 * a two-argument function that forwards to the wrapper extension.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventUtils
import retrofit2.Response as RetrofitResponse

fun <R, E> Response<R, E>.getSanitizedResponsePath(banner: TaltelinBanner): String {
    return ErrorEventUtils.stripUrl(banner, this.requestUrl())
}

fun <T> RetrofitResponse<T>.getSanitizedResponsePath(banner: TaltelinBanner): String {
    // The URL comes from the request attached to the raw OkHttp response.
    return ErrorEventUtils.stripUrl(banner, this.raw().request.url)
}

/**
 * The two-argument form of [Response.getSanitizedResponsePath], for callers that pass the
 * response as an argument.
 */
@JvmName("sanitizedResponsePathOf")
fun <R, E> getSanitizedResponsePath(response: Response<R, E>, banner: TaltelinBanner): String =
    response.getSanitizedResponsePath(banner)
