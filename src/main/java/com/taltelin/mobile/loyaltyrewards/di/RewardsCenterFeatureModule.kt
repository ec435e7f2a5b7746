/*
 * Registers the rewards center screens with Dagger Android, generating an injector for the
 * activity and for the fragment, each in its own scope, and binding RewardsCenterViewModel into a
 * multibound ViewModel map.
 */
package com.taltelin.mobile.loyaltyrewards.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterActivity
import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterFragment
import com.taltelin.mobile.loyaltyrewards.viewmodel.RewardsCenterViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface RewardsCenterFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeRewardsCenterActivity(): RewardsCenterActivity

    /**
     * The entry is keyed by the view model's class, and a second binding under the same key would
     * fail the Dagger graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RewardsCenterViewModel::class)
    fun bindRewardsCenterViewModel(viewModel: RewardsCenterViewModel): ViewModel

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRewardsCenterFragment(): RewardsCenterFragment
}
