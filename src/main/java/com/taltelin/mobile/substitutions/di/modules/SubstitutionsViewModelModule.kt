package com.taltelin.mobile.substitutions.di.modules

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.substitutions.network.SubstitutionsApi
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Bindings of the substitutions flow: its view model and its service, which reads and writes
 * through the app's Moshi (the order's times are ISO date strings).
 */
@Module
interface SubstitutionsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SubstitutionsViewModel::class)
    fun bindSubstitutionsViewModel(viewModel: SubstitutionsViewModel): ViewModel

    companion object {
        @Provides
        fun provideSubstitutionsApi(@Named("MOSHI_RETROFIT") retrofit: Retrofit): SubstitutionsApi =
            retrofit.create(SubstitutionsApi::class.java)
    }
}
