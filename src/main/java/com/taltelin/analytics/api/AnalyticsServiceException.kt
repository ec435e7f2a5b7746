/*
 * An IOException with a fixed message that carries a failure type tag and a data string.
 */
package com.taltelin.analytics.api

import java.io.IOException

data class AnalyticsServiceException(
    val type: String,
    val data: String
) : IOException("The service returned an error")
