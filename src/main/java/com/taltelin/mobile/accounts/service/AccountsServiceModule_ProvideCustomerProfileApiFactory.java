/*
 * Supplies the AccountsApi binding by asking a held AccountsServiceModule instance to build it
 * from a Retrofit taken from the provider on each get. The static method can also be called
 * directly with a module and a ready Retrofit.
 */
package com.taltelin.mobile.accounts.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountsServiceModule_ProvideCustomerProfileApiFactory implements Factory<AccountsApi> {
    private final AccountsServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AccountsServiceModule_ProvideCustomerProfileApiFactory(AccountsServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccountsApi get() {
        return provideCustomerProfileApi(module, retrofitProvider.get());
    }

    public static AccountsServiceModule_ProvideCustomerProfileApiFactory create(AccountsServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new AccountsServiceModule_ProvideCustomerProfileApiFactory(module, retrofitProvider);
    }

    public static AccountsApi provideCustomerProfileApi(AccountsServiceModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null API fails here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideCustomerProfileApi(retrofit));
    }
}
