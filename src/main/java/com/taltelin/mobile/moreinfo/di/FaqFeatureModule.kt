/*
 * Registers Dagger Android injectors for the FAQ activities and fragments, and puts FaqViewModel
 * into the class-keyed view model map. Including AboutFeatureModule brings the About injectors
 * along, so installing this one module is enough.
 */
package com.taltelin.mobile.moreinfo.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.moreinfo.FaqDetailsFragment
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.moreinfo.FaqListFragment
import com.taltelin.mobile.moreinfo.FaqViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The more-info screens, for the application component: the FAQ topic list, one topic, and their
 * shared view model; the About screen comes with [AboutFeatureModule].
 */
@Module(includes = [AboutFeatureModule::class])
abstract class FaqFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFaqFragmentActivity(): FaqFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFaqDetailFragmentActivity(): FaqDetailFragmentActivity

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFaqListFragment(): FaqListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFaqDetailsFragment(): FaqDetailsFragment

    /**
     * Maps FaqViewModel's class to its injected instance, where a view model factory built on the
     * map finds it. A second binding with the same key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FaqViewModel::class)
    abstract fun bindFaqViewModel(viewModel: FaqViewModel): ViewModel
}
