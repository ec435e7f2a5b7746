package com.taltelin.mobile.util.app

import java.text.Normalizer as TextNormalizer

/**
 * Makes texts comparable whatever their accents, e.g. for searching.
 */
object Normalizer {

    private val COMBINING_MARKS = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * [text] without diacritics, e.g. "Crème brûlée" gives "Creme brulee".
     */
    @JvmStatic
    fun normalizeToAscii(text: String): String =
        TextNormalizer.normalize(text, TextNormalizer.Form.NFD).replace(COMBINING_MARKS, "")
}
