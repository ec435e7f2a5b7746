/*
 * Registers the address book activity and its three fragments with Dagger Android. Each gets its
 * own subcomponent that installs the view model binding and CustomerProfileModule.
 * AddressBookModule, included above, brings in the address and validation services. The activity
 * obtains AddressBookViewModel through its injected ViewModelProvider.Factory. A screen missing
 * from this list has no injector of its own.
 */
package com.taltelin.mobile.addressbook.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.addressbook.ui.AddressBookListFragment
import com.taltelin.mobile.addressbook.ui.AddressBookViewModel
import com.taltelin.mobile.addressbook.ui.AddressBookWelcomeFragment
import com.taltelin.mobile.addressbook.ui.AddressEntryFragment
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module of the address book: its activity and screens, and the view model they share.
 */
@Module(includes = [AddressBookModule::class])
interface AddressBookFeatureModule {

    /**
     * Bindings scoped to ActivityScope live as long as this activity's subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [AddressBookViewModelModule::class, CustomerProfileModule::class]
    )
    fun contributeAddressBookActivity(): AddressBookActivity

    /**
     * Each fragment gets a separate subcomponent with the same two modules as the activity.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [AddressBookViewModelModule::class, CustomerProfileModule::class]
    )
    fun contributeAddressBookWelcomeFragment(): AddressBookWelcomeFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [AddressBookViewModelModule::class, CustomerProfileModule::class]
    )
    fun contributeAddressBookListFragment(): AddressBookListFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [AddressBookViewModelModule::class, CustomerProfileModule::class]
    )
    fun contributeAddressEntryFragment(): AddressEntryFragment

    /**
     * Declares [AddressBookViewModel] for the view model factories of the address book screens.
     */
    @Module
    interface AddressBookViewModelModule {
        /**
         * Adds AddressBookViewModel to the view model map under its class key; Dagger must be able
         * to construct AddressBookViewModel itself.
         */
        @Binds
        @IntoMap
        @ViewModelKey(AddressBookViewModel::class)
        fun bindAddressBookViewModel(viewModel: AddressBookViewModel): ViewModel
    }
}
