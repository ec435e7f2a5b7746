/*
 * Puts HeroViewModel into Dagger's multibound view model map, keyed by its class, so it can be
 * looked up from that map with its injected constructor.
 */
package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.hero.viewmodel.HeroViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View model binding of the home screen's hero carousel.
 */
@Module
abstract class HeroModule {

    @Binds
    @IntoMap
    @ViewModelKey(HeroViewModel::class)
    abstract fun bindHeroViewModel(viewModel: HeroViewModel): ViewModel
}
