package com.taltelin.mobile.coupon.common.util.analytics

/**
 * A place in a list, readable both zero-based (for views) and one-based (for analytics), so the
 * two are never mixed up.
 */
sealed class Position {
    abstract val zeroBasedPosition: Int

    val oneBasedPosition: Int
        get() = zeroBasedPosition + 1
}

/**
 * A [Position] given by its zero-based index.
 */
data class ZeroBasedPosition(override val zeroBasedPosition: Int) : Position()
