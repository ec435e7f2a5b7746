package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import javax.inject.Inject

/**
 * Opens an external link's page on the site of the app's banner: the links' addresses name the
 * generic "banner.com" domain, which is replaced by the banner's own.
 */
class BannerizedCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val banner: TaltelinBanner
) : CustomTabLaunchStrategy(context) {

    override fun buildUrl(item: NavItem): String? =
        super.buildUrl(item)?.replace(GENERIC_BANNER_DOMAIN, banner.bannerUrl)

    private companion object {
        const val GENERIC_BANNER_DOMAIN = "banner.com"
    }
}
