package com.taltelin.mobile.instore.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Installed in the onboarding activity's subcomponent: the activity and the map introduction it
 * hosts both record what was shown through [InStoreOnBoardingViewModel].
 */
@Module
abstract class InStoreOnBoardingModule {
    @Binds
    @IntoMap
    @ViewModelKey(InStoreOnBoardingViewModel::class)
    abstract fun bindInStoreOnBoardingViewModel(viewModel: InStoreOnBoardingViewModel): ViewModel

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInStoreMapOnBoardingFragmentInjector(): InStoreMapOnBoardingFragment
}
