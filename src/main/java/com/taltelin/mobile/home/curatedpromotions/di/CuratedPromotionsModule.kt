/*
 * Adds CuratedPromotionViewModel to Dagger's multibound view model map, keyed by its class, so it
 * can be built from that map with its injected constructor.
 */
package com.taltelin.mobile.home.curatedpromotions.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.curatedpromotions.viewmodel.CuratedPromotionViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View model binding of the home screen's curated promotions carousel.
 */
@Module
interface CuratedPromotionsModule {

    @Binds
    @IntoMap
    @ViewModelKey(CuratedPromotionViewModel::class)
    fun bindCuratedPromotionViewModel(viewModel: CuratedPromotionViewModel): ViewModel
}
