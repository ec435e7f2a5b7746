package com.taltelin.mobile.loading

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module for the privacy disclosure screen that loading shows before anything else when the
 * disclosure is due.
 */
@Module
interface DisclosureFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [DisclosureViewModelModule::class])
    fun contributeDisclosureActivity(): DisclosureActivity

    /**
     * Puts DisclosureActivityViewModel into the ViewModel map under its class key.
     */
    @Module
    abstract class DisclosureViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(DisclosureActivityViewModel::class)
        abstract fun bindsDisclosureActivityViewModel(viewModel: DisclosureActivityViewModel): ViewModel
    }
}
