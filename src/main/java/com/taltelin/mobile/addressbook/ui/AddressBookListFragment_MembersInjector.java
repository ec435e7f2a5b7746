/*
 * Fills the injectable fields of an AddressBookListFragment that already exists, because the
 * fragment is constructed outside Dagger. injectMembers first sets the Android injector through
 * BaseFragment's injector, which owns that inherited field, then assigns viewModelFactory
 * directly. The component supplies both providers through create.
 */
package com.taltelin.mobile.addressbook.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookListFragment_MembersInjector implements MembersInjector<AddressBookListFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AddressBookListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                   Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddressBookListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                                  Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AddressBookListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddressBookListFragment instance) {
        // The inherited field is set first. Both values are fetched from their providers on every
        // injection, so a recreated fragment receives whatever the providers return at that
        // moment.
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.addressbook.ui.AddressBookListFragment.viewModelFactory")
    public static void injectViewModelFactory(AddressBookListFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // The direct field assignment requires viewModelFactory to be reachable from this package,
        // so it cannot be private. The annotation records which field this method fills.
        instance.viewModelFactory = viewModelFactory;
    }
}
