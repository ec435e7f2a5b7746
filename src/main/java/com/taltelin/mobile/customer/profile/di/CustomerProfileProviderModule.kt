/*
 * Gives the customer profile database to Dagger along with each of its DAOs. Every DAO provider
 * reads from the one database instance that this module binds.
 */
package com.taltelin.mobile.customer.profile.di

import android.content.Context
import com.taltelin.mobile.customer.profile.dao.CustomerAddressDao
import com.taltelin.mobile.customer.profile.dao.CustomerAdvertisingPreferencesDao
import com.taltelin.mobile.customer.profile.dao.CustomerAlternateIdDao
import com.taltelin.mobile.customer.profile.dao.CustomerEmailPreferencesDao
import com.taltelin.mobile.customer.profile.dao.CustomerProfileDao
import com.taltelin.mobile.customer.profile.room.CustomerProfileDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the customer profile database and its DAOs.
 */
@Module
class CustomerProfileProviderModule {

    @Provides
    @Singleton
    fun provideCustomerProfileDatabase(context: Context): CustomerProfileDatabase =
        CustomerProfileDatabase.getInstance(context)

    /**
     * This and the other DAO providers are unscoped, so each injection calls the database accessor
     * again.
     */
    @Provides
    fun provideCustomerProfileDao(database: CustomerProfileDatabase): CustomerProfileDao =
        database.customerProfileDao()

    @Provides
    fun provideCustomerAddressDao(database: CustomerProfileDatabase): CustomerAddressDao =
        database.customerAddressDao()

    @Provides
    fun provideCustomerAdvertisingPreferencesDao(database: CustomerProfileDatabase): CustomerAdvertisingPreferencesDao =
        database.customerAdvertisingPreferencesDao()

    @Provides
    fun provideCustomerAlternateIdDao(database: CustomerProfileDatabase): CustomerAlternateIdDao =
        database.customerAlternateIdDao()

    @Provides
    fun provideCustomerEmailPreferencesDao(database: CustomerProfileDatabase): CustomerEmailPreferencesDao =
        database.customerEmailPreferencesDao()
}
