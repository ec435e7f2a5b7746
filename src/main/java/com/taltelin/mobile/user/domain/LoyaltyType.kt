package com.taltelin.mobile.user.domain

/**
 * How a new account gets its loyalty card: a new virtual card, an existing card linked to it, or
 * none for now.
 */
enum class LoyaltyType {
    NEW_VIRTUAL,
    LINK_EXISTING,
    SKIP
}
