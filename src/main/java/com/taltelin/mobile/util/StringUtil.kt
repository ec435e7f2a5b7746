package com.taltelin.mobile.util

import java.security.MessageDigest
import java.util.Locale

class StringUtilKt {
    companion object {
        @JvmStatic
        fun hashString(type: String, input: String): String {
                // Throws NoSuchAlgorithmException if type is not a supported digest name.
                return MessageDigest
                    .getInstance(type)
                    .digest(input.toByteArray())
                    .fold(StringBuilder(), { str, it -> str.append("0123456789ABCDEF"[it.toInt() shr 4 and 0xf]).append("0123456789ABCDEF"[it.toInt() and 0xf]) })
                    .toString()
        }
        /**
         * Takes a [list] and converts into string separated by ', ' between each item apart from last
         * which is separated with 'and'. Returns the calculated string.
         */
        @JvmStatic
        fun joinListAsStringWithAndAtLast(list: List<String>): String {
            // Every item comes out lowercased: ["Milk","Eggs","Bread"] gives "milk, eggs and
            // bread".
            return when (val size: Int = list.size) {
                0 -> ""
                1 -> list[0].lowercase(Locale.getDefault())
                else -> {
                    val leadingItems = list.subList(0, size - 1)
                    "${
                    leadingItems.joinToString(", ").lowercase(Locale.getDefault())
                    } and ${list[size - 1]}".lowercase(Locale.getDefault())
                }
            }
        }
    }
}
