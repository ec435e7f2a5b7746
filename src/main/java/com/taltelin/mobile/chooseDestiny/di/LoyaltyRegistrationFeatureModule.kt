/*
 * Generates a Dagger Android subcomponent for the choose destiny activity and for each of its
 * fragments. AddressBookModule is included at this level, so its bindings reach every
 * subcomponent. Each subcomponent except the error fragment's installs
 * ChooseDestinyViewModelModule and AccountsServiceModule for itself, so each gets its own view
 * model map and accounts service bindings within its activity or fragment scope.
 */
package com.taltelin.mobile.chooseDestiny.di

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.addressbook.config.AddressBookModule
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyFragment
import com.taltelin.mobile.chooseDestiny.ui.CreateVirtualCardFragment
import com.taltelin.mobile.chooseDestiny.ui.LoyaltyLinkCompleteFragment
import com.taltelin.mobile.chooseDestiny.ui.LoyaltyLinkErrorFragment
import com.taltelin.mobile.chooseDestiny.ui.MaxRegisterCardAttemptsFragment
import com.taltelin.mobile.chooseDestiny.ui.PhysicalCardLinkFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module that provides classes for the choose destiny feature
 *
 */
@Module(includes = [AddressBookModule::class])
interface LoyaltyRegistrationFeatureModule {

    /**
     * Provides the activity [ChooseDestinyActivity]
     *
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * The activity subcomponent is ActivityScope, while every fragment below is FragmentScope, so
     * scoped bindings are not shared between the activity and its fragments.
     */
    fun contributeChooseDestinyActivity(): ChooseDestinyActivity

    /**
     * Provides the fragment [ChooseDestinyFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class
        ]
    )
    fun contributeLoyaltyLinkOptionsFragment(): ChooseDestinyFragment

    /**
     * Provides the fragment [PhysicalCardLinkFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class,
            ChooseDestinyActionModule::class
        ]
    )
    /**
     * This is the only subcomponent that also installs ChooseDestinyActionModule, so only this
     * fragment can be injected with the bindings that module declares.
     */
    fun contributePhysicalCardLinkFragment(): PhysicalCardLinkFragment

    /**
     * Provides the fragment [CreateVirtualCardFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class
        ]
    )
    fun contributeCreateVirtualCardFragment(): CreateVirtualCardFragment

    /**
     * Provides the fragment [LoyaltyLinkCompleteFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class
        ]
    )
    fun contributeLoyaltyLinkCompleteFragment(): LoyaltyLinkCompleteFragment

    /**
     * Provides the fragment [MaxRegisterCardAttemptsFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ChooseDestinyViewModelModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * The error fragment below has no extra modules, so it can only receive bindings that come
     * from the parent component.
     */
    fun contributeMaxRegisterCardAttemptsFragment(): MaxRegisterCardAttemptsFragment

    /**
     * Provides the fragment [LoyaltyLinkErrorFragment]
     *
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeLoyaltyLinkErrorFragment(): LoyaltyLinkErrorFragment
}
