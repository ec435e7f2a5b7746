package com.taltelin.mobile.context

import com.taltelin.mobile.BuildConfig

/**
 * A dotted app version such as "31.2.1", as sent in user agents and compared against the version
 * the bootstrap asks for.
 */
class TaltelinVersion(version: String) {

    /**
     * The version as it goes into user agents: the given text without surrounding blanks.
     */
    val userAgentVersion: String = version.trim()

    /**
     * The numeric parts of the version; a part that is not a number (e.g. "3-beta") counts by its
     * leading digits, or 0 when it has none.
     */
    private val parts: List<Int> = userAgentVersion.split('.').map { part ->
        part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }

    /**
     * Compares part by part; missing trailing parts count as 0, so "31.2" equals "31.2.0".
     */
    fun isGreaterThan(other: TaltelinVersion): Boolean = compareTo(other) > 0

    operator fun compareTo(other: TaltelinVersion): Int {
        val length = maxOf(parts.size, other.parts.size)
        for (i in 0 until length) {
            val mine = parts.getOrElse(i) { 0 }
            val theirs = other.parts.getOrElse(i) { 0 }
            if (mine != theirs) return mine.compareTo(theirs)
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is TaltelinVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = userAgentVersion

    companion object {
        private const val BUILD_TYPE_BETA = "beta"
        private const val BUILD_TYPE_STAGING = "staging"

        /**
         * True for beta builds, which carry test tools (see MyApplication.onCreate).
         */
        @JvmStatic
        fun isBeta(): Boolean = BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_BETA, ignoreCase = true)

        @JvmStatic
        fun isStaging(): Boolean = BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_STAGING, ignoreCase = true)
    }
}
