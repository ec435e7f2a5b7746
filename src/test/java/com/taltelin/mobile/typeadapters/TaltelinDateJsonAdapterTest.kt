/*
 * Checks TaltelinDateJsonAdapter with a plain Moshi. Reading accepts value and timezone in any
 * order and skips unknown names such as extra, writing puts value before timezone, and a missing
 * or null part fails with a JsonDataException that names it.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TaltelinDateJsonAdapterTest {

    private val adapter = TaltelinDateJsonAdapter(Moshi.Builder().build())

    @Test
    fun dateTravelsAsValueAndTimezone() {
        val date = adapter.fromJson("""{"timezone":"America/New_York","extra":1,"value":"2026-12-15T09:30:00"}""")!!

        assertEquals(TaltelinDate("2026-12-15T09:30:00", "America/New_York"), date)
        assertEquals("""{"value":"2026-12-15T09:30:00","timezone":"America/New_York"}""", adapter.toJson(date))
    }

    @Test
    fun aMissingOrNullPartIsRejectedByName() {
        // The value alone is present, so only the missing timezone is at issue.
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"value":"2026-12-15"}""") }
        assertTrue(missing.message!!.contains("timezone"))

        val nulled = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"value":null,"timezone":"UTC"}""")
        }
        assertTrue(nulled.message!!.contains("value"))
    }
}
