package com.taltelin.mobile.ui.navigation

/**
 * The badge a [NavItem] shows (a count of items, typically).
 */
interface BadgeStrategy {

    /**
     * The badge's text.
     */
    suspend fun getText(): String

    /**
     * What screen readers say for the badge.
     */
    suspend fun getContentDescription(): String

    /**
     * Whether the badge is shown at all.
     */
    fun isShown(): Boolean

    /**
     * The strategy of items without a badge.
     */
    object None : BadgeStrategy {
        override suspend fun getText(): String = ""

        override suspend fun getContentDescription(): String = ""

        override fun isShown(): Boolean = false
    }
}
