/*
 * Maps DateString-qualified ZonedDateTime to and from text, using ZonedDateTime's own toString and
 * parse.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeAdapter {

    @ToJson fun toJson(@DateString field: ZonedDateTime): String {
        return field.toString()
    }

    @DateString
    @FromJson fun fromJson(input: String): ZonedDateTime {
        return ZonedDateTime.parse(input)
    }

}
