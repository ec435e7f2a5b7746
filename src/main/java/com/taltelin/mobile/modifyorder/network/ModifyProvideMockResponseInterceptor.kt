/*
 * Serves mock responses for modification requests by removing the order id segment from the URL
 * before the base interceptor looks up the mock. This lets one mock entry cover every order.
 * Requests that do not match pass to the base lookup unchanged.
 */
package com.taltelin.mobile.modifyorder.network

import android.content.Context
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.ProvideMockResponseInterceptor
import com.taltelin.mobile.mockdata.readFromAssets
import okhttp3.Request
import okhttp3.Response

/**
 * [ProvideMockResponseInterceptor] that strips the order id from modification URLs before looking up mock responses
 */
class ModifyProvideMockResponseInterceptor @JvmOverloads constructor(
    config: ConfigurationComponent,
    context: Context,
    repathFilePath: String = "",
    alternateResponseCodesFilePath: String = "",
    getJson: (String) -> String = { context.readFromAssets(it) }
) : ProvideMockResponseInterceptor(
    config = config,
    context = context,
    repathFilePath = repathFilePath,
    alternateResponseCodesFilePath = alternateResponseCodesFilePath,
    getJson = getJson
) {

    override fun generateResponse(request: Request): Response? {
        val url = request.url.toString()
        // Matches only when both a version segment and an order segment come before
        // "/modification/".
        if (Regex("mobilecheckout/api/v.+/order/.+/modification/.*")
                .containsMatchIn(url)
        ) {
            // For ".../api/v2/order/123/modification/confirm" this yields "123/". Keeping the
            // trailing slash makes the replacement give ".../order/modification/confirm" without a
            // double slash.
            val orderId = "${url
                .substringAfter("order/")
                .substringBefore("/modification")}/"

            val modifiedUrl = url.replace(orderId, "")

            // The rebuilt request keeps the original headers, method and body, and only the URL
            // changes.
            val modifiedRequest = Request.Builder()
                .headers(request.headers)
                .method(request.method, request.body)
                .url(modifiedUrl)
                .build()

            return super.generateResponse(modifiedRequest)
        }
        return super.generateResponse(request)
    }
}
