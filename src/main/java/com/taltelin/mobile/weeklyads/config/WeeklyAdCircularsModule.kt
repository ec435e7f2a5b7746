package com.taltelin.mobile.weeklyads.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [WeeklyAdCircularsViewModel] into the view model map of the weekly ad screens (the weekly
 * ad service comes from [com.taltelin.mobile.weeklyads.di.WeeklyAdsModule] of the app component).
 */
@Module
interface WeeklyAdCircularsModule {

    @Binds
    @IntoMap
    @ViewModelKey(WeeklyAdCircularsViewModel::class)
    fun bindWeeklyAdCircularsViewModel(viewModel: WeeklyAdCircularsViewModel): ViewModel
}
