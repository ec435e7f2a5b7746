package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.ui.navigation.NavItem

/**
 * A destination outside the app whose address is the value the bootstrap carries for [feature].
 * Id, launch, visibility, badge and deep link host are those of the wrapped [navItem].
 */
data class ExternalBootstrapLink(
    val navItem: NavItem,
    val feature: BootstrapFeature
) : NavItem by navItem
