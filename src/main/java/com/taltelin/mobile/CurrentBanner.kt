package com.taltelin.mobile

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner

/**
 * The banner this build of the app is made for: the one whose app package is this build's
 * application id. It never changes while the process runs.
 */
object CurrentBanner {

    /**
     * Resolved once, when this object is first used. A build whose application id belongs to no
     * banner fails here, since nothing in the app can run without its banner.
     */
    @JvmField
    val banner: TaltelinBanner = Banners.values().firstOrNull { it.packageName == BuildConfig.APPLICATION_ID }
        ?: throw IllegalStateException("No banner has the package ${BuildConfig.APPLICATION_ID}")

    @JvmStatic
    fun getBanner(): TaltelinBanner = banner
}
