/*
 * Tells Dagger Android how to inject the registration activities and fragments. Screens using the
 * registration or store-selection view models install both nested modules. The zip-entry and
 * card-scanner activities install none, so they can only receive bindings from the parent
 * component. The nested modules group the services and the view model map entries.
 */
package com.taltelin.mobile.registration.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.registration.ui.RegistrationAccountInformationFragment
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.registration.ui.RegistrationConfirmationFragment
import com.taltelin.mobile.registration.ui.RegistrationEnterZipActivity
import com.taltelin.mobile.registration.ui.RegistrationLocationFragment
import com.taltelin.mobile.registration.ui.RegistrationViewModel
import com.taltelin.mobile.registration.ui.ShopperCardScannerActivity
import com.taltelin.mobile.registration.ui.StoreSelectionViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.user.di.UserServiceModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module of account creation: its activities and steps, and the view models they share.
 * Each contributor is its own subcomponent, so each lists the modules its view models need.
 */
@Module
interface RegistrationFeatureModule {

    /**
     * Activity scope keeps a scoped binding to one instance within this activity's subcomponent.
     * The fragments below get sibling subcomponents, not children of this one.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class, RegistrationServicesModule::class])
    fun contributeRegistrationActivity(): RegistrationActivity

    /**
     * PreferredStoreActivity is outside the registration packages but installs the same two
     * modules, so it can build the same view models.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class, RegistrationServicesModule::class])
    fun contributePreferredStoreActivity(): PreferredStoreActivity

    /**
     * Installs no modules; anything this activity injects must come from the parent component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeRegistrationEnterZipActivity(): RegistrationEnterZipActivity

    /**
     * Like the zip activity, it installs nothing of its own.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeShopperCardScannerActivity(): ShopperCardScannerActivity

    /**
     * Each fragment step gets its own subcomponent with its own copies of both modules' unscoped
     * bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class, RegistrationServicesModule::class])
    fun contributeRegistrationLocationFragment(): RegistrationLocationFragment

    /**
     * Same modules as the location step, so the same view models can be built here.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class, RegistrationServicesModule::class])
    fun contributeRegistrationAccountInformationFragment(): RegistrationAccountInformationFragment

    /**
     * The confirmation step installs the same modules.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationViewModelModule::class, RegistrationServicesModule::class])
    fun contributeRegistrationConfirmationFragment(): RegistrationConfirmationFragment

    /**
     * The services the registration view models call.
     */
    @Module(includes = [AccountsServiceModule::class, CustomerProfileModule::class, UserServiceModule::class])
    interface RegistrationServicesModule

    /**
     * Declares the registration view models for the view model factories of its screens.
     */
    @Module
    interface RegistrationViewModelModule {
        /**
         * Map entry keyed by RegistrationViewModel's class; a factory reading the map builds it
         * through its injectable constructor.
         */
        @Binds
        @IntoMap
        @ViewModelKey(RegistrationViewModel::class)
        fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel

        /**
         * Keys must differ, since two entries with the same class key in one map make Dagger fail
         * at compile time.
         */
        @Binds
        @IntoMap
        @ViewModelKey(StoreSelectionViewModel::class)
        fun bindStoreSelectionViewModel(viewModel: StoreSelectionViewModel): ViewModel
    }
}
