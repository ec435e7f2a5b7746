/*
 * Gives the easy fill screen and the two pharmacy locator screens one Dagger Android subcomponent
 * each. All three subcomponents are built from the same two pharmacy modules, so each screen can
 * be injected with the pharmacy backend services.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Screens of the guest refill (easy fill) and the pharmacy locator it uses.
 */
@Module
abstract class PharmacyEasyFillModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributeEasyFillFragmentActivity(): EasyFillFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyLocatorFragmentActivity(): PharmacyLocatorFragmentActivity

    /**
     * This is separate from the locator screen's subcomponent, so the two screens make their own
     * scoped instances.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyStoreLocatorFragmentActivity(): PharmacyStoreLocatorFragmentActivity
}
