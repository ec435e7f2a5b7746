package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import javax.inject.Inject

/**
 * Opens the deli and bakery ordering page. The entry carries no address resource: the address is
 * the value the bootstrap carries for the deli and bakery feature, on the banner's own site.
 */
class DeliBakeryLinkLaunchStrategy @Inject constructor(
    context: Context,
    private val configurationComponent: ConfigurationComponent,
    private val banner: TaltelinBanner
) : CustomTabLaunchStrategy(context) {

    override fun buildUrl(item: NavItem): String? =
        configurationComponent.getBootstrapFeatureValue(BootstrapFeature.DELI_BAKERY_FEATURE_ID)
            ?.replace(GENERIC_BANNER_DOMAIN, banner.bannerUrl)

    private companion object {
        const val GENERIC_BANNER_DOMAIN = "banner.com"
    }
}
