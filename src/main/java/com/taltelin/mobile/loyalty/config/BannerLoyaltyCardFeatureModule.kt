/*
 * Generates a dagger.android injector subcomponent for the loyalty card activity and for each of
 * its fragments. The activity's injector is activity-scoped and the fragments' injectors are
 * fragment-scoped. All of them except the info fragment's install their own copy of the view model
 * map entry and the LoyaltyApi provider.
 */
package com.taltelin.mobile.loyalty.config

import com.taltelin.mobile.loyalty.ui.AddAltIdFragment
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardBarCodeFragment
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardDetailsFragment
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardFragment
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardInfoFragment
import com.taltelin.mobile.loyalty.ui.EditAltIdFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the loyalty card screens. The loyalty service is also installed application-wide,
 * for the registration screens' LoyaltyServiceManager.
 */
@Module(includes = [LoyaltyServiceModule::class])
interface BannerLoyaltyCardFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeBannerLoyaltyCardActivity(): BannerLoyaltyCardActivity

    /**
     * This injector lists no modules, so it adds no bindings of its own. It sees only what the
     * component this module is installed in provides.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeBannerLoyaltyCardInfoFragment(): BannerLoyaltyCardInfoFragment

    /**
     * Each fragment injector is a sibling of the activity's, not its child: all are subcomponents
     * of the component this module is installed in. So every fragment lists the view model and
     * loyalty service modules again to reach them.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeBannerLoyaltyCardFragment(): BannerLoyaltyCardFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeBannerLoyaltyCardBarCodeFragment(): BannerLoyaltyCardBarCodeFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeBannerLoyaltyCardDetailsFragment(): BannerLoyaltyCardDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeMyAccountAddAltIdFragment(): AddAltIdFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BannerLoyaltyCardViewModelModule::class, LoyaltyServiceModule::class])
    fun contributeMyAccountEditAltIdFragment(): EditAltIdFragment
}
