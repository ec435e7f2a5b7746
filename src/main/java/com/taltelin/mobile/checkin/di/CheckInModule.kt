/*
 * Dagger module that puts CheckInViewModel and OnMyWayViewModel into the ViewModel multibinding
 * map, keyed by their classes, and supplies CheckInApi from the app's Retrofit instance.
 */
package com.taltelin.mobile.checkin.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

@Module
abstract class CheckInModule {
    @Binds
    @IntoMap
    @ViewModelKey(CheckInViewModel::class)
    abstract fun bindCheckInViewModel(viewModel: CheckInViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnMyWayViewModel::class)
    abstract fun bindOnMyWayViewModel(viewModel: OnMyWayViewModel): ViewModel

    companion object {
        @Provides
        fun provideCheckInAPI(retrofit: Retrofit): CheckInApi {
            // The provider is unscoped, so Retrofit builds a new implementation of the interface
            // for each injection.
            return retrofit.create(CheckInApi::class.java)
        }
    }
}
