/*
 * Supplies AddressValidationApi from the graph's Retrofit; AddressBookModule includes this module.
 */
package com.taltelin.mobile.addressbook.config

import com.taltelin.mobile.addressbook.service.AddressValidationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the address validation service.
 */
@Module
abstract class AddressValidationServiceModule {

    companion object {
        @Provides
        fun provideAddressValidationService(retrofit: Retrofit): AddressValidationApi =
            retrofit.create(AddressValidationApi::class.java)
    }
}
