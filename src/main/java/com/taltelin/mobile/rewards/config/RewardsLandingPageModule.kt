/*
 * Maps the rewards landing view model into the view model map by its class and generates the
 * activity-scoped injector of the landing activity.
 */
package com.taltelin.mobile.rewards.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.rewards.ui.RewardsLandingViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injector of the rewards landing page, and its view model.
 */
@Module
abstract class RewardsLandingPageModule {

    /**
     * A second binding with the same ViewModelKey in one graph fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RewardsLandingViewModel::class)
    abstract fun bindRewardsLandingViewModel(viewModel: RewardsLandingViewModel): ViewModel

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeRewardsLandingActivity(): RewardsLandingActivity
}
