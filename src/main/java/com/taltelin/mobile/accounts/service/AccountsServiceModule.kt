/*
 * Lets Dagger build AccountsApi from the graph's Retrofit for AccountsServiceManager.
 */
package com.taltelin.mobile.accounts.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the accounts service.
 */
@Module
class AccountsServiceModule {

    @Provides
    fun provideCustomerProfileApi(retrofit: Retrofit): AccountsApi =
        retrofit.create(AccountsApi::class.java)
}
