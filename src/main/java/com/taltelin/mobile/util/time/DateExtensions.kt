package com.taltelin.mobile.util.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts a [Date] to a UTC/Zulu [String] in the format "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
fun Date.toZuluString(): String {
    // A new formatter on each call, since SimpleDateFormat is not thread-safe. UTC keeps the
    // literal 'Z' accurate.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)
}
