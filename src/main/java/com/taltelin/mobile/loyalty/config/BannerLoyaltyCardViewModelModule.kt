package com.taltelin.mobile.loyalty.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [BannerLoyaltyCardViewModel] into the view model map of the loyalty card screens.
 */
@Module
interface BannerLoyaltyCardViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(BannerLoyaltyCardViewModel::class)
    fun bindBannerLoyaltyCardViewModel(viewModel: BannerLoyaltyCardViewModel): ViewModel
}
