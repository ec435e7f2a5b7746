/*
 * Wires the vendor inbox feature into Dagger: the view model is bound into a ViewModel map under
 * its own class key, and the inbox API is built from the Retrofit instance qualified as
 * MOSHI_RETROFIT.
 */
package com.taltelin.mobile.vendorinbox.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.createMockOrDefault
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.vendorinbox.VendorInboxViewModel
import com.taltelin.mobile.vendorinbox.network.VendorInboxAPI
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named
import retrofit2.Retrofit

@Module
interface VendorInboxModule {

    @ViewModelKey(VendorInboxViewModel::class)
    @Binds
    @IntoMap
    fun bindMessagingViewModel(viewModel: VendorInboxViewModel): ViewModel

    companion object {

        /**
         * Has no scope annotation, so each injection runs createMockOrDefault again, passing it
         * the two asset paths, the config and the injected Context.
         */
        @Provides
        fun provideVendorInboxAPI(
            @Named("MOSHI_RETROFIT")
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent
        ): VendorInboxAPI {
            return retrofit.createMockOrDefault(
                apiClass = VendorInboxAPI::class.java,
                context = context,
                config = config,
                devAdapterJsonPath = "mock-data/data-repath/vendor-inbox.json",
                defaultMocksFilePath = "mock-data/alternate-response-codes/vendor-inbox.json"
            )
        }
    }
}
