package com.taltelin.mobile.banner

import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.DefaultBanner

/**
 * The banner this build is made for, as the build config describes it: its key is the build's
 * flavour and its app package the build's application id. Its label is the app's name and its
 * logos the app's icon; everything the build config does not say is the generic banner state of
 * [DefaultBanner].
 */
internal object BuildBanner : TaltelinBanner by DefaultBanner() {

    override val appLabelResourceId: Int = R.string.app_name

    override val logoLaunchInvertedResourceId: Int = android.R.drawable.sym_def_app_icon

    override val logoLaunchResourceId: Int = android.R.drawable.sym_def_app_icon

    override val logoResourceId: Int = android.R.drawable.sym_def_app_icon

    override val bannerKey: String = BuildConfig.FLAVOR

    /**
     * As for the default banner, the key is what is displayed.
     */
    override val displayText: String = bannerKey

    override val packageName: String = BuildConfig.APPLICATION_ID

    override val rewardsMastercard: String = "Rewards Mastercard"

    override val playStoreUrl: String = "https://play.google.com/store/apps/details?id=$packageName"

    override fun toString() = bannerKey
}
