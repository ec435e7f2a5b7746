/*
 * Error payload whose code, reason and @V3Date timestamp are all required when read.
 */
package com.taltelin.mobile.vendorinbox.model

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class VendorInboxNetworkError(
    val code: String,
    val reason: String,
    @V3Date
    val datetime: LocalDateTime,
)
