/*
 * Turns a Retrofit instance into a TaltelinPayService for dependency injection. get() resolves the
 * provider and passes the result to the static provideTaltelinPayService, which delegates to the
 * companion object and checks the result. create only wraps the provider and builds nothing until
 * get() runs.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.service.TaltelinPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies TaltelinPayService from TaltelinPayModule.Companion.provideTaltelinPayService, using the
 * Retrofit instance resolved at each get().
 */
public final class TaltelinPayModule_Companion_ProvideTaltelinPayServiceFactory implements Factory<TaltelinPayService> {
    private final Provider<Retrofit> retrofitProvider;

    public TaltelinPayModule_Companion_ProvideTaltelinPayServiceFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaltelinPayService get() {
        return provideTaltelinPayService(retrofitProvider.get());
    }

    public static TaltelinPayModule_Companion_ProvideTaltelinPayServiceFactory create(
    Provider<Retrofit> retrofitProvider) {
        return new TaltelinPayModule_Companion_ProvideTaltelinPayServiceFactory(retrofitProvider);
    }

    public static TaltelinPayService provideTaltelinPayService(Retrofit retrofit) {
        // A null from the companion method throws NullPointerException here instead of reaching
        // any injection site.
        return Preconditions.checkNotNullFromProvides(TaltelinPayModule.Companion.provideTaltelinPayService(retrofit));
    }
}
