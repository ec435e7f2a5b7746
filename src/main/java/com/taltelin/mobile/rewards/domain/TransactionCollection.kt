package com.taltelin.mobile.rewards.domain

/**
 * Which fuel points transactions a list shows: those of the current (primary) month, of the
 * previous (secondary) month, or both.
 */
enum class TransactionCollection {
    ALL,
    PRIMARY,
    SECONDARY
}
