package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import javax.inject.Inject

/**
 * The web site of the banner, the base that site links (receipts, invoices) are built on.
 */
class BannerSiteUrl @Inject constructor(
    private val banner: TaltelinBanner,
    private val environmentResolver: EnvironmentResolver
) {

    /**
     * The site of the banner, e.g. "https://www.grocer.example", without a trailing slash. A
     * tester's selected environment points it elsewhere with its "siteUrl" option. Read again on
     * every call, since the selection can change while the app runs.
     */
    val baseUrl: String
        get() = environmentResolver.selectedEnvironment?.getOption(OPTION_SITE_URL)?.trimEnd('/')
            ?: "$HTTPS_WWW${banner.bannerUrl}"

    private companion object {
        const val OPTION_SITE_URL = "siteUrl"
        const val HTTPS_WWW = "https://www."
    }
}
