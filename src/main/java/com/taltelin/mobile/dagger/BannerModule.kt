/*
 * Binds TaltelinBanner to CurrentBanner.getBanner(), unscoped, so every request asks CurrentBanner
 * again.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.CurrentBanner
import com.taltelin.mobile.context.TaltelinBanner

import dagger.Provides

@dagger.Module
class BannerModule {

    @Provides
    @JvmName("providerBanner\$app_bakersplusRelease")
    internal fun providerBanner(): TaltelinBanner =
        CurrentBanner.getBanner()
}
