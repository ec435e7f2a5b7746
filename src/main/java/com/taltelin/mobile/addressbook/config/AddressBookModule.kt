package com.taltelin.mobile.addressbook.config

import com.taltelin.mobile.addressbook.service.AddressApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the address book service, and the validation service its screens use.
 */
@Module(includes = [AddressValidationServiceModule::class])
abstract class AddressBookModule {

    companion object {
        @Provides
        fun provideAddressService(retrofit: Retrofit): AddressApi =
            retrofit.create(AddressApi::class.java)
    }
}
