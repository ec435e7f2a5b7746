/*
 * Declares the Dagger-Android wiring for the account screens. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent and an injector for one activity or fragment type,
 * with the listed modules installed in it. The activity's subcomponent installs
 * MyAccountFragmentModule, so the fragments declared there get child subcomponents of the activity
 * and can use its bindings. The name fragment is declared outside that interface, so it hangs off
 * whichever component installs this module. The action bindings from MyAccountModuleComponent come
 * in through includes.
 */
package com.taltelin.mobile.myaccount.di

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule
import com.taltelin.mobile.myaccount.ui.ChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.myaccount.ui.MyAccountAdvertisingPreferencesFragment
import com.taltelin.mobile.myaccount.ui.MyAccountBiometricsFragment
import com.taltelin.mobile.myaccount.ui.MyAccountEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.MyAccountGoogleSignInFragment
import com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment
import com.taltelin.mobile.myaccount.ui.MyAccountNameFragment
import com.taltelin.mobile.myaccount.ui.MyAccountPushSettingFragment
import com.taltelin.mobile.myaccount.ui.MyAccountSmsPreferencesFragment
import com.taltelin.mobile.myaccount.ui.ProfileSubscriptionsFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.di.UserServiceModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module component for the MyAccount feature module.
 *
 * Scopes activities and fragments so the feature has a shared scope.
 */
@Module(includes = [MyAccountModuleComponent::class])
abstract class MyAccountFeatureModule {
    /**
     * Contributes the fragments hosted by the MyAccount activity.
     */
    @Module(includes = [AccountsServiceModule::class])
    internal interface MyAccountFragmentModule {
        /**
         * Installs the view model, customer profile and user service modules in this fragment's
         * own subcomponent, on top of what it inherits from the activity subcomponent. The
         * activity already installs the same three, and Dagger shares one instance of a module
         * repeated in parent and child.
         */
        @ContributesAndroidInjector(
            modules = [
                MyAccountViewModelModule::class,
                CustomerProfileModule::class,
                UserServiceModule::class
            ]
        )
        /**
         * The scope annotation goes on the generated subcomponent. A binding marked FragmentScope
         * in these modules therefore yields one instance per injected fragment, held by that
         * fragment's subcomponent.
         */
        @FragmentScope
        fun contributeChangePasswordFragment(): ChangePasswordFragment

        /**
         * Fragment to display list of email preferences associated with a user.
         */
        @ContributesAndroidInjector(
            modules = [
                CustomerProfileModule::class,
                CommunicationsProviderModule::class
            ]
        )
        /**
         * Unlike the change password fragment, this one adds CommunicationsProviderModule, which
         * the activity subcomponent does not install. Its bindings exist only inside this
         * fragment's subcomponent.
         */
        @FragmentScope
        fun contributeEmailPreferencesFragment(): ProfileSubscriptionsFragment

        /**
         * With no modules listed, this fragment can be injected only with bindings reachable from
         * the activity subcomponent and its ancestors. A dependency missing there fails at compile
         * time.
         */
        @ContributesAndroidInjector
        @FragmentScope
        fun contributeMyAccountAdvertisingPreferencesFragment(): MyAccountAdvertisingPreferencesFragment

        @ContributesAndroidInjector
        @FragmentScope
        fun contributeMyAccountBiometricsFragment(): MyAccountBiometricsFragment

        @ContributesAndroidInjector(
            modules = [
                MyAccountViewModelModule::class,
                CustomerProfileModule::class,
                UserServiceModule::class
            ]
        )
        @FragmentScope
        fun contributeMyAccountEmailAddressFragment(): MyAccountEmailAddressFragment

        @ContributesAndroidInjector
        @FragmentScope
        fun contributeMyAccountGoogleSignInFragment(): MyAccountGoogleSignInFragment

        /**
         * Gets the same module set as the change password and email address fragments.
         */
        @ContributesAndroidInjector(
            modules = [
                MyAccountViewModelModule::class,
                CustomerProfileModule::class,
                UserServiceModule::class
            ]
        )
        @FragmentScope
        fun contributeMyAccountInitialFragment(): MyAccountInitialFragment

        @ContributesAndroidInjector
        @FragmentScope
        fun contributeMyAccountPushSettingFragment(): MyAccountPushSettingFragment

        /**
         * SmsPreferences fragment, with [CustomerProfileModule] and [CommunicationsProviderModule].
         */
        @ContributesAndroidInjector(
            modules = [
                CustomerProfileModule::class,
                CommunicationsProviderModule::class
            ]
        )
        /**
         * Uses the same module pair as the email preferences fragment, so its communications
         * bindings also stay local to this fragment's subcomponent.
         */
        @FragmentScope
        fun contributeSmsPreferencesFragment(): MyAccountSmsPreferencesFragment
    }

    /**
     * Contribute the activity module for the entry point of the MyAccount feature (MyAccountActivity), and all
     * of the fragments it hosts.
     *
     * This contribute method gives the following dependencies:
     * - [MyAccountViewModelModule]
     * - [CustomerProfileModule]
     * - [UserServiceModule]
     * - [AccountsServiceModule]
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            MyAccountFragmentModule::class,
            MyAccountViewModelModule::class,
            CustomerProfileModule::class,
            UserServiceModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * Listing MyAccountFragmentModule here makes each fragment subcomponent declared in that
     * interface a child of this one, so those fragments resolve bindings through the activity's
     * subcomponent. ActivityScope bindings get one instance per activity injection.
     */
    abstract fun contributeMyAccountActivity(): MyAccountActivity

    /**
     * Contribute the MyAccountNameFragment.
     *
     * This contribute method gives the following dependencies:
     * - [MyAccountViewModelModule]
     * - [CustomerProfileModule]
     * - [UserServiceModule]
     * - [AccountsServiceModule]
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            MyAccountViewModelModule::class,
            CustomerProfileModule::class,
            UserServiceModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * Declared on the outer module rather than in MyAccountFragmentModule, so its subcomponent is
     * a child of the component that installs MyAccountFeatureModule, not of the activity
     * subcomponent. That is why it installs AccountsServiceModule and the other modules itself
     * instead of inheriting them from the activity.
     */
    abstract fun contributeMyAccountNameFragment(): MyAccountNameFragment
}
