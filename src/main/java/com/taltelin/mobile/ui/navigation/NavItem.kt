package com.taltelin.mobile.ui.navigation

/**
 * A destination of the app's navigation (the drawer, the bottom bar, deep links): its feature id,
 * how it is launched, when it is shown, its badge, and the host of the deep links that open it.
 */
interface NavItem {
    /**
     * The feature id ("HOME", "CART", ...).
     */
    val id: String

    val launchStrategy: LaunchStrategy

    val visibilityPolicy: VisibilityPolicy

    val badgeStrategy: BadgeStrategy

    /**
     * The host of the deep links that open this destination, or null when none does.
     */
    val urlSlug: String?
}
