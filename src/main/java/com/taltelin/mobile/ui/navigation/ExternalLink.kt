package com.taltelin.mobile.ui.navigation

import androidx.annotation.StringRes

/**
 * A destination outside the app: a web page whose address is the string resource [urlRes]. Id,
 * launch, visibility, badge and deep link host are those of the wrapped [navItem].
 */
data class ExternalLink(
    val navItem: NavItem,
    @StringRes val urlRes: Int
) : NavItem by navItem
