package com.taltelin.mobile.wallet.ui

/**
 * The section headers of the card choice list.
 */
enum class PlaceholderType {
    CARD_HEADER,
    OTHER_HEADER
}
