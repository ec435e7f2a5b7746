/*
 * Supplies AddressValidationApi. Each get takes a Retrofit from the provider and hands it to
 * provideAddressValidationService on the module's Companion object, with no module instance held.
 * create and the constructor only store the provider, and the static method builds the API from a
 * Retrofit the caller already has.
 */
package com.taltelin.mobile.addressbook.config;

import com.taltelin.mobile.addressbook.service.AddressValidationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressValidationServiceModule_Companion_ProvideAddressValidationServiceFactory implements Factory<AddressValidationApi> {
    private final Provider<Retrofit> retrofitProvider;

    public AddressValidationServiceModule_Companion_ProvideAddressValidationServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressValidationApi get() {
        return provideAddressValidationService(retrofitProvider.get());
    }

    public static AddressValidationServiceModule_Companion_ProvideAddressValidationServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new AddressValidationServiceModule_Companion_ProvideAddressValidationServiceFactory(retrofitProvider);
    }

    public static AddressValidationApi provideAddressValidationService(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException when the companion method returns
        // null, so a null API is never handed out.
        return Preconditions.checkNotNullFromProvides(AddressValidationServiceModule.Companion.provideAddressValidationService(retrofit));
    }
}
