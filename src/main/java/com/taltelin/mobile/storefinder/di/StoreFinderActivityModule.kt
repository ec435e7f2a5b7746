/*
 * Declares Dagger bindings only, with no runtime logic of its own. Each injector method makes
 * Dagger generate a subcomponent that fills the @Inject fields of one activity or fragment. Each
 * @Binds entry adds one view model to a map keyed by its class.
 */
package com.taltelin.mobile.storefinder.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment
import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import com.taltelin.mobile.storefinder.view.storelist.StoreListFragment
import com.taltelin.mobile.storefinder.viewmodel.StoreDetailsViewModel
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Registers the store finder's activity and the fragments of its bottom sheet with the Android
 * injector, and adds its view models to the map the injected factory builds them from.
 */
@Module
interface StoreFinderActivityModule {

    /**
     * The activity's subcomponent carries ActivityScope, so bindings with that scope are shared
     * within one activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeStoreFinderActivity(): StoreFinderActivity

    /**
     * Each fragment gets its own FragmentScope subcomponent, which fills fields such as
     * viewModelFactory.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeBottomSheetFragment(): BottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreListFragment(): StoreListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreFilterDialogFragment(): StoreFilterDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreDetailsFragment(): StoreDetailsFragment

    /**
     * The fragments that use activityViewModels share one StoreFinderViewModel per activity.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreFinderViewModel::class)
    fun bindStoreFinderViewModel(viewModel: StoreFinderViewModel): ViewModel

    /**
     * StoreDetailsFragment gets this through viewModels, so each details fragment has its own
     * instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreDetailsViewModel::class)
    fun bindStoreDetailsViewModel(viewModel: StoreDetailsViewModel): ViewModel
}
