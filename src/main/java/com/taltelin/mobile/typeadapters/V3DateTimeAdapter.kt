/*
 * Converts V3Date-qualified LocalDateTime values. Reading joins the TaltelinDate value and
 * timezone with a space and parses the result with a pattern that allows a fraction of 0 to 9
 * digits; writing emits only the ISO text.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

class V3DateTimeAdapter {
    @ToJson
    fun toJson(@V3Date field: LocalDateTime): String {
        return field.toString()
    }

    @V3Date
    @FromJson
    fun fromJson(input: TaltelinDate): LocalDateTime {
        val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:s")
            .optionalStart()
            .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
            .optionalEnd()
            .appendPattern("['Z'] z")
            .toFormatter()

        // The zone is matched by the formatter but dropped, because LocalDateTime keeps no zone.
        return LocalDateTime.parse("${input.value} ${input.timezone}", formatter)
    }
}
