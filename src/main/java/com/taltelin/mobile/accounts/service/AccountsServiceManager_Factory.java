/*
 * Dagger factory that builds an AccountsServiceManager from four providers. The component passes
 * the providers to create or to the constructor, and every call to get pulls one value from each
 * provider in a fixed order and hands them to newInstance, which calls the manager's constructor.
 * Whether those values are shared between calls depends on how the component scoped each provider,
 * not on this class.
 */
package com.taltelin.mobile.accounts.service;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsServiceManager_Factory implements Factory<AccountsServiceManager> {
    private final Provider<Context> contextProvider;

    private final Provider<TaltelinBanner> taltelinBannerProvider;

    private final Provider<AccountsApi> accountsApiProvider;

    private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

    public AccountsServiceManager_Factory(Provider<Context> contextProvider,
                                          Provider<TaltelinBanner> taltelinBannerProvider, Provider<AccountsApi> accountsApiProvider, Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.taltelinBannerProvider = taltelinBannerProvider;
        this.accountsApiProvider = accountsApiProvider;
        this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    }

    @Override
    public AccountsServiceManager get() {
        // Nothing is cached here, so each call resolves all four providers again and constructs a
        // new manager; if a provider throws, no manager is created.
        return newInstance(contextProvider.get(), taltelinBannerProvider.get(), accountsApiProvider.get(), customerProfileRepositoryProvider.get());
    }

    /**
     * Only stores the providers, so no dependency is resolved until get is called.
     */
    public static AccountsServiceManager_Factory create(Provider<Context> contextProvider,
                                                        Provider<TaltelinBanner> taltelinBannerProvider, Provider<AccountsApi> accountsApiProvider, Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
        return new AccountsServiceManager_Factory(contextProvider, taltelinBannerProvider, accountsApiProvider, customerProfileRepositoryProvider);
    }

    /**
     * Arguments must stay in the constructor's order: context, banner, API, then profile
     * repository. Because get delegates here, the component and direct callers build the manager
     * the same way.
     */
    public static AccountsServiceManager newInstance(Context context,
                                                     TaltelinBanner taltelinBanner, AccountsApi accountsApi, CustomerProfileRepository customerProfileRepository) {
        return new AccountsServiceManager(context, taltelinBanner, accountsApi, customerProfileRepository);
    }
}
