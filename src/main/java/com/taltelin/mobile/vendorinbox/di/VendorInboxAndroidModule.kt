package com.taltelin.mobile.vendorinbox.di

import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import com.taltelin.mobile.vendorinbox.ui.VendorInboxFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The vendor inbox screens, injected with the vendor inbox view model and API of
 * [VendorInboxModule].
 */
@Module
interface VendorInboxAndroidModule {

    @ContributesAndroidInjector(modules = [VendorInboxModule::class])
    fun contributeVendorInboxActivity(): VendorInboxActivity

    @ContributesAndroidInjector(modules = [VendorInboxModule::class])
    fun contributeVendorInboxFragment(): VendorInboxFragment
}
