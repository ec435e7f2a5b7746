/*
 * Registers the tip and rate flow with Dagger: its view model goes into the view model map under
 * its class, and its service is built from the injected Retrofit.
 */
package com.taltelin.mobile.tiprate.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.network.TipRateApi
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * Bindings of the tip and rate flow: its view model and its service.
 */
@Module
interface TipRateModule {

    @Binds
    @IntoMap
    @ViewModelKey(TipRateViewModel::class)
    fun bindTipRateViewModel(viewModel: TipRateViewModel): ViewModel

    companion object {
        /**
         * Unscoped, so each request for the service calls create again and gets a new proxy.
         */
        @Provides
        fun provideTipRateApi(retrofit: Retrofit): TipRateApi =
            retrofit.create(TipRateApi::class.java)
    }
}
