package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import javax.inject.Inject

/**
 * Opens the page of an [ExternalBootstrapLink]: its address is the value the bootstrap carries for
 * the link's feature. Other items open as with [CustomTabLaunchStrategy].
 */
class BootstrapCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val configurationComponent: ConfigurationComponent
) : CustomTabLaunchStrategy(context) {

    override fun buildUrl(item: NavItem): String? {
        val link = item as? ExternalBootstrapLink ?: return super.buildUrl(item)
        return configurationComponent.getBootstrapFeatureValue(link.feature)
    }
}
