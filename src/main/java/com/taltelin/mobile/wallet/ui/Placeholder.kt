package com.taltelin.mobile.wallet.ui

/**
 * Data class for identifying a placeholder item in a list.
 *
 * @property id placeholder ID
 * @property type placeholder type
 */
data class Placeholder(
    val id: Long,
    val type: PlaceholderType
) {

    companion object {
        /**
         * The ids are fixed so each header keeps one identity across list updates. They must stay
         * distinct from each other.
         */
        val cardHeader = Placeholder(1, PlaceholderType.CARD_HEADER)
        val otherHeader = Placeholder(3, PlaceholderType.OTHER_HEADER)
    }
}
