/*
 * Generic envelope whose payload is read from the JSON key "data".
 */
package com.taltelin.mobile.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3Response<T>(
    val data: T
)
