package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class V3DateTimeAdapter {
    @ToJson
    fun toJson(@V3Date field: LocalDateTime): String {
        return field.toString()
    }

    @V3Date
    @FromJson
    fun fromJson(input: TaltelinDate): LocalDateTime {
        // Fraction and literal 'Z' are optional; the zone after the space must parse but is
        // dropped.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:s[.n]['Z'] z")

        return LocalDateTime.parse("${input.value} ${input.timezone}", formatter)
    }
}
