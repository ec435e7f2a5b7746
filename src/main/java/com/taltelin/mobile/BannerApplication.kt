package com.taltelin.mobile

import com.taltelin.mobile.context.TaltelinBanner

/**
 * The application that the manifest names: [MyApplication] for the banner this build is made for.
 */
class BannerApplication : MyApplication() {

    /**
     * The banner of this build, the same one that the dependency graph hands out.
     */
    override fun getBanner(): TaltelinBanner = CurrentBanner.getBanner()
}
