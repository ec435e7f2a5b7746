/*
 * Pairs a date-time string with its separate timezone string for JSON.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaltelinDate(val value: String, val timezone: String)
