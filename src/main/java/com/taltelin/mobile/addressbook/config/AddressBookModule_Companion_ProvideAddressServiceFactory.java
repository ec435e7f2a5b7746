/*
 * Supplies AddressApi by passing a Retrofit from the provider to the static provideAddressService
 * on AddressBookModule's Companion. No module instance is held, so the Retrofit provider is the
 * factory's only input.
 */
package com.taltelin.mobile.addressbook.config;

import com.taltelin.mobile.addressbook.service.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressBookModule_Companion_ProvideAddressServiceFactory implements Factory<AddressApi> {
    private final Provider<Retrofit> retrofitProvider;

    public AddressBookModule_Companion_ProvideAddressServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressApi get() {
        return provideAddressService(retrofitProvider.get());
    }

    public static AddressBookModule_Companion_ProvideAddressServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new AddressBookModule_Companion_ProvideAddressServiceFactory(retrofitProvider);
    }

    public static AddressApi provideAddressService(Retrofit retrofit) {
        // A null result from the companion method raises a NullPointerException here instead of
        // reaching the injection site.
        return Preconditions.checkNotNullFromProvides(AddressBookModule.Companion.provideAddressService(retrofit));
    }
}
