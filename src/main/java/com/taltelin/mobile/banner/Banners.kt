package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.DefaultBanner

/**
 * The banners the app knows. A build is made for one banner, the one of its flavour ([BUILD]);
 * [TALTELIN] is the parent banner of the family, whose links and markets the other banners are
 * compared with, and [UNKNOWN] stands for a key that names no banner.
 */
enum class Banners(banner: TaltelinBanner) : TaltelinBanner by banner {
    BUILD(BuildBanner),
    TALTELIN(ParentBanner),
    UNKNOWN(DefaultBanner());

    override fun toString() = bannerKey

    companion object {

        /**
         * The banner whose [bannerKey] is [key], ignoring case; [UNKNOWN] when none is.
         */
        @JvmStatic
        fun fromKey(key: String?): Banners =
            values().firstOrNull { it.bannerKey.equals(key, ignoreCase = true) } ?: UNKNOWN
    }

    /**
     * The parent banner: the generic banner state of [DefaultBanner] (its app package and site),
     * under its own key.
     */
    private object ParentBanner : TaltelinBanner by DefaultBanner() {
        override val bannerKey: String = "TALTELIN"

        override val displayText: String = bannerKey

        override fun toString() = bannerKey
    }
}
