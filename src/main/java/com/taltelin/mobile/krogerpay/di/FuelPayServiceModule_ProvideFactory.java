/*
 * Supplies FuelPayService. On each get() it hands the Retrofit instance from its provider to
 * FuelPayServiceModule.INSTANCE.provide and rejects a null result with
 * Preconditions.checkNotNullFromProvides. create wraps the provider, and provide can be called
 * directly.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FuelPayServiceModule_ProvideFactory implements Factory<FuelPayService> {
    private final Provider<Retrofit> retrofitProvider;

    public FuelPayServiceModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FuelPayService get() {
        return provide(retrofitProvider.get());
    }

    public static FuelPayServiceModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new FuelPayServiceModule_ProvideFactory(retrofitProvider);
    }

    public static FuelPayService provide(Retrofit retrofit) {
        // Called on the module's single INSTANCE object, so no module object is passed in. A null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FuelPayServiceModule.INSTANCE.provide(retrofit));
    }
}
