package com.taltelin.mobile.home.search.component

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.taltelin.mobile.components.EmojiInterpreter

/**
 * An InputFilter that clamps the whole query text to 128 characters and 8 words,
 * measured after emoji interpretation and trimming.
 */
class EmpathySearchInputFilter(
    private val emojiInterpreter: EmojiInterpreter
) : InputFilter, TextWatcher {

    // limits: 8 words, 128 characters
    companion object {
        private const val MAX_WORD_LIMIT = 8
        private const val MAX_CHAR_LIMIT = 128
    }

    /**
     * This filter upholds 2 rules for the entirely new string should a proposed addition
     * be added. If all rules pass, return null to accept the proposed addition as is.
     *
     * 1. The word limit shall be across the total proposed string
     * 2. The char limit shall be some total length across the total string
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Deleting text passes an empty source. Returning it as is lets the removal through
        // without any word or length check.
        if (source.isEmpty()) { // source is empty when text is deleted, allow
            return source
        }

        // the proposed text to insert
        var proposedTextInsert = source.subSequence(start, end).toString()

        // true when the new text will be appended to end, when false new text will be added
        // between the current string
        val insertInline = (dstart == dest.length)

        // loop and remove characters from the proposed source string by 1 character at a time
        // until the entire query text does not exceed 8 words
        while (proposedTextInsert.isNotEmpty()) {
            // The full resulting query is rebuilt on each pass, so words are counted in context.
            // Pasting "a b c d e f g h i" into an empty box is 9 words; dropping the trailing "i"
            // leaves 8 after trimming.
            val selectedQueryText = getQueryText(
                proposedTextInsert,
                dest.toString(),
                dstart,
                dend
            )

            // enforce length across whole
            val wordCount = selectedQueryText.split(Regex("\\s+")).size

            // The text is trimmed before splitting, so blank text still counts as one word.
            if (wordCount > MAX_WORD_LIMIT) {
                // this new insert, parsed into a one line string has too many words
                // remove 1 character and loop again
                proposedTextInsert =
                    proposedTextInsert.take(
                        (proposedTextInsert.length - 1).coerceAtLeast(0)
                    )
            } else {
                break
            }
        }

        // after the word strip the insert is clamped, now verify the current string and
        // the proposed string still aren't beyond 128 chars, like for pasting directly
        // into the search box
        val twoLineQueryText = getQueryText(
            proposedTextInsert,
            dest.toString(),
            dstart,
            dend
        )

        // The limit is checked on the interpreted, trimmed text, and the room left is measured
        // the same way on the resulting query.
        if (twoLineQueryText.length > MAX_CHAR_LIMIT) {

            // number of characters that still fit
            var maxCharsToAdd = proposedTextInsert.length
            while (maxCharsToAdd > 0 &&
                getQueryText(
                    proposedTextInsert.take(maxCharsToAdd),
                    dest.toString(),
                    dstart,
                    dend
                ).length > MAX_CHAR_LIMIT
            ) {
                maxCharsToAdd--
            }

            // Over the limit, a mid-string insert returns the span it would replace, so dest stays
            // unchanged.
            return if (insertInline) { // new text will be appended to end
                // append some clamped number of characters, or return empty
                proposedTextInsert.take(maxCharsToAdd.coerceAtLeast(0))
            } else { // new text will be inserted in-between
                // return none of the source
                dest.subSequence(dstart, dend)
            }
        }

        // if nothing was stripped accept the source as is, otherwise return the new
        return if (proposedTextInsert.length == source.length) {
            // Null tells the framework to keep the original source, spans included.
            null
        } else {
            // return the new cleaned source string
            proposedTextInsert
        }
    }

    /**
     * The TextWatcher callbacks do nothing; all limiting happens in filter.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit

    //////////////////////////
    // privates
    /////////////////////////

    private fun getQueryText(
        newText: String,
        oldText: String,
        start: Int,
        end: Int
    ): String {

        // Appending at the end needs no range. Otherwise the text from start to end is replaced,
        // as the edit would do.
        val replacement = StringBuilder(oldText)
        if (start == replacement.length) {
            replacement.append(newText)
        } else {
            replacement.replace(start, end, newText)
        }

        // Counting happens on the interpreted text, and surrounding whitespace never counts toward
        // either limit.
        return emojiInterpreter.interpret(replacement.toString()).trim()
    }
}
