package com.taltelin.mobile.pharmacy.util

import java.util.Locale

/**
 * Convenience function for capitalizing each word in a string.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") {
    // Lowercasing first turns "MAIN STREET" into "Main Street". Only single spaces split words.
    it.lowercase(Locale.getDefault()).replaceFirstChar { first ->
        if (first.isLowerCase()) first.uppercase(Locale.getDefault()) else first.toString()
    }
}
