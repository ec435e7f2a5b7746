package com.taltelin.mobile.communityrewards.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts the community rewards view model into the class-keyed map that the injected
 * ViewModelProvider.Factory builds from.
 */
@Module
abstract class CommunityRewardsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(CommunityRewardsViewModel::class)
    abstract fun bindCommunityRewardsViewModel(viewModel: CommunityRewardsViewModel): ViewModel
}
