/*
 * Registers Dagger Android injectors for the phone verification screens. Each abstract method
 * makes Dagger generate a subcomponent that injects one activity or fragment, with the listed
 * modules installed in it. The two fragments get fragment-scoped injectors and the activity gets
 * an activity-scoped one, so scoped bindings are shared only within that one screen.
 */
package com.taltelin.mobile.verify.phone.config

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.di.UserServiceModule
import com.taltelin.mobile.verify.phone.ui.ManagePhoneNumberFragment
import com.taltelin.mobile.verify.phone.ui.ValidatePhoneNumberFragment
import com.taltelin.mobile.verify.phone.ui.VerifyPhoneNumberActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VerifyPhoneFeatureModule {

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            VerifyPhoneViewModelModule::class,
            UserServiceModule::class,
            AccountsServiceModule::class
        ]
    )
    abstract fun contributeManagePhoneNumberFragmentNew(): ManagePhoneNumberFragment

    /**
     * This injector alone also installs MyAccountViewModelModule, on top of the three modules the
     * other two injectors share.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            MyAccountViewModelModule::class,
            VerifyPhoneViewModelModule::class,
            UserServiceModule::class,
            AccountsServiceModule::class
        ]
    )
    abstract fun contributeValidatePhoneNumberFragment(): ValidatePhoneNumberFragment

    /**
     * Scoped bindings created here live as long as the activity's injector.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            VerifyPhoneViewModelModule::class,
            UserServiceModule::class,
            AccountsServiceModule::class
        ]
    )
    abstract fun contributeVerifyPhoneNumberActivity(): VerifyPhoneNumberActivity
}
