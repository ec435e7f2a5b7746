package com.taltelin.mobile.home.search.component

import android.text.SpannableString
import com.taltelin.mobile.components.EmojiInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmpathySearchInputFilterTest {

    private val filter = EmpathySearchInputFilter(EmojiInterpreter())

    /** What the search box lets through when [typed] goes in at [at] of [query] (null: all of it). */
    private fun type(query: String, typed: String, at: Int = query.length): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannableString(query), at, at)

    @Test
    fun aQueryWithinTheLimitsIsTypedAsIs() {
        assertNull(type("organic whole", " milk"))
        assertNull(type("", "apple juice"))
    }

    @Test
    fun aPastedQueryIsCutToEightWords() {
        assertEquals("a b c d e f g h ", type("", "a b c d e f g h i")?.toString())
        assertEquals("h", type("a b c d e f g", " h i j")?.toString()?.trim())
        // Extra blanks at the ends count as no word.
        assertNull(type("  a b c d e f g", " h "))
        // Removing text is never held back.
        assertEquals("", type("a b c d e f g h i j", "")?.toString())
    }

    @Test
    fun aQueryIsCutTo128Characters() {
        val long = "x".repeat(120)
        assertEquals("abcdefgh", type(long, "abcdefghij")?.toString())
        assertEquals("", type("x".repeat(128), "y")?.toString())
        // Text typed into the middle of a full query is refused as a whole.
        assertEquals("", type("x".repeat(126), "abc", at = 3)?.toString())
    }
}
