package com.taltelin.deeplink

import java.io.ByteArrayOutputStream

/**
 * A parsed deep link uri, such as `banner://coupons/coupon/123?source=push`.
 *
 * Parsing is lenient, so uri templates holding `{name}` parameters parse as well: the text is
 * split into scheme, authority, path, query and fragment, and nothing is rejected. The scheme and
 * host are lower-cased; everything else is kept as given, and decoded only when read as path
 * segments or query values.
 */
class DeepLinkUri private constructor(
    private val scheme: String?,
    private val authority: String?,
    private val encodedPath: String,
    private val encodedQuery: String?,
    private val encodedFragment: String?
) {

    fun scheme(): String? = scheme

    /**
     * The host, without user information or port; null when the uri has no authority.
     */
    fun host(): String? = authority
        ?.substringAfterLast('@')
        ?.let { hostAndPort ->
            if (hostAndPort.startsWith("[")) hostAndPort.substringBefore(']') + "]"
            else hostAndPort.substringBefore(':')
        }

    /**
     * The decoded path segments; empty segments (from a trailing or doubled slash) are left out.
     */
    fun pathSegments(): List<String> =
        encodedPath.split('/').filter { it.isNotEmpty() }.map { decode(it, plusIsSpace = false) }

    fun encodedQuery(): String? = encodedQuery

    /**
     * The decoded names of the query parameters, in order of first appearance.
     */
    fun queryParameterNames(): Set<String> =
        queryPairs().mapTo(LinkedHashSet()) { it.first }

    /**
     * The decoded value of the first query parameter named [name]: empty for a parameter without
     * a value, null when there is no such parameter.
     */
    fun queryParameter(name: String): String? =
        queryPairs().firstOrNull { it.first == name }?.second

    private fun queryPairs(): List<Pair<String, String>> =
        encodedQuery
            ?.split('&')
            ?.filter { it.isNotEmpty() }
            ?.map { parameter ->
                val name = parameter.substringBefore('=')
                val value = if (parameter.contains('=')) parameter.substringAfter('=') else ""
                decode(name, plusIsSpace = true) to decode(value, plusIsSpace = true)
            }
            ?: emptyList()

    override fun toString(): String = buildString {
        scheme?.let { append(it).append(':') }
        authority?.let { append("//").append(it) }
        append(encodedPath)
        encodedQuery?.let { append('?').append(it) }
        encodedFragment?.let { append('#').append(it) }
    }

    override fun equals(other: Any?): Boolean = other is DeepLinkUri && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()

    companion object {

        private val SCHEME = Regex("^([a-zA-Z][a-zA-Z0-9+.-]*):")

        /**
         * Parses [uri]; see [DeepLinkUri] for what is accepted.
         */
        @JvmStatic
        fun parse(uri: String): DeepLinkUri {
            var rest = uri.trim()
            val encodedFragment = rest.substringAfter('#', "").takeIf { rest.contains('#') }
            rest = rest.substringBefore('#')
            val encodedQuery = rest.substringAfter('?', "").takeIf { rest.contains('?') }
            rest = rest.substringBefore('?')
            val scheme = SCHEME.find(rest)?.groupValues?.get(1)
            if (scheme != null) rest = rest.substring(scheme.length + 1)
            var authority: String? = null
            if (rest.startsWith("//")) {
                rest = rest.substring(2)
                val end = rest.indexOf('/').let { if (it < 0) rest.length else it }
                authority = lowerCaseHost(rest.substring(0, end))
                rest = rest.substring(end)
            }
            return DeepLinkUri(scheme?.lowercase(), authority, rest, encodedQuery, encodedFragment)
        }

        private fun lowerCaseHost(authority: String): String {
            val userInfoEnd = authority.lastIndexOf('@')
            return authority.substring(0, userInfoEnd + 1) + authority.substring(userInfoEnd + 1).lowercase()
        }

        private fun isHex(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'

        /**
         * Decodes %XX escapes as UTF-8 (and `+` as a space when [plusIsSpace]); a malformed escape
         * is kept as it is.
         */
        private fun decode(text: String, plusIsSpace: Boolean): String {
            if (!text.contains('%') && !(plusIsSpace && text.contains('+'))) return text
            val bytes = ByteArrayOutputStream()
            val result = StringBuilder()
            fun flush() {
                if (bytes.size() > 0) {
                    result.append(bytes.toString(Charsets.UTF_8.name()))
                    bytes.reset()
                }
            }
            var i = 0
            while (i < text.length) {
                val c = text[i]
                val escaped = if (c == '%' && i + 2 < text.length && isHex(text[i + 1]) && isHex(text[i + 2])) {
                    text.substring(i + 1, i + 3).toInt(16)
                } else null
                when {
                    escaped != null -> {
                        bytes.write(escaped)
                        i += 3
                    }
                    plusIsSpace && c == '+' -> {
                        flush()
                        result.append(' ')
                        i++
                    }
                    else -> {
                        flush()
                        result.append(c)
                        i++
                    }
                }
            }
            flush()
            return result.toString()
        }
    }
}
