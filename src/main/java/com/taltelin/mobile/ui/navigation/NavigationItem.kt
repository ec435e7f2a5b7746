package com.taltelin.mobile.ui.navigation

/**
 * A destination inside the app.
 *
 * @param key its feature id, the [id] it is known by
 * @param deepLinkHost the host of the deep links that open it, if any
 */
data class NavigationItem(
    val key: String,
    override val launchStrategy: LaunchStrategy,
    override val visibilityPolicy: VisibilityPolicy = VisibilityPolicy.Always,
    val deepLinkHost: String? = null,
    override val badgeStrategy: BadgeStrategy = BadgeStrategy.None
) : NavItem {

    override val id: String
        get() = key

    override val urlSlug: String?
        get() = deepLinkHost
}
