/*
 * Collects the Dagger bindings for the profile completion flow. It includes the navigation,
 * ViewModel, accounts, customer profile and user service modules, and asks dagger.android to
 * generate a subcomponent injector for the activity and for each of its five fragments. The
 * generated subcomponents can use the bindings of the component that installs this module, so
 * these screens can receive the navigator and the ViewModel map by member injection.
 * CustomerProfileModule is listed here and also reaches the graph through ProfileCompletionModule,
 * and Dagger counts a module included twice only once.
 */
package com.taltelin.mobile.profilecompletion.di

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.profilecompletion.config.ProfileCompletionModule
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAddPhoneFragment
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAddressFragment
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAllSetFragment
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionInitialFragment
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionValidateSmsFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.di.UserServiceModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        ProfileCompletionActionModule::class,
        ProfileCompletionModule::class,
        AccountsServiceModule::class,
        CustomerProfileModule::class,
        UserServiceModule::class,
    ]
)
interface ProfileCompletionFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionActivity(): ProfileCompletionActivity

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionInitialFragment(): ProfileCompletionInitialFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionValidateSmsFragment(): ProfileCompletionValidateSmsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAddPhoneFragment(): ProfileCompletionAddPhoneFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAddressFragment(): ProfileCompletionAddressFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProfileCompletionAllSetFragment(): ProfileCompletionAllSetFragment
}
