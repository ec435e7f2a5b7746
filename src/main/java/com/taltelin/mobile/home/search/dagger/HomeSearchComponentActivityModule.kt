/*
 * Registers the search activities and fragments with Dagger's Android injection and adds the two
 * search view models to the view-model map. Each ContributesAndroidInjector method makes Dagger
 * generate a subcomponent that injects that screen. Each Binds/IntoMap pair stores a view model
 * under its class key.
 */
package com.taltelin.mobile.home.search.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.EspotSearchActivity
import com.taltelin.mobile.home.search.products.EspotSearchResultFragment
import com.taltelin.mobile.home.search.products.RelatedTagsFragment
import com.taltelin.mobile.home.search.products.SearchResultFragment
import com.taltelin.mobile.home.search.view.SearchLandingFragment
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/***
 * Injectors and view model bindings for the search activities and fragments
 */
@Module
abstract class HomeSearchComponentActivityModule {
    /**
     * Only the two search activities get the in-store reservation module in their subcomponents,
     * so its bindings are not available when injecting the fragments below.
     */
    @Suppress("unused")
    @ContributesAndroidInjector(modules = [InStoreReservationFragmentModule::class])
    abstract fun contributeBaseSearchActivity(): BaseSearchActivity

    @Suppress("unused")
    @ContributesAndroidInjector(modules = [InStoreReservationFragmentModule::class])
    abstract fun contributeCategorySearchActivity(): CategorySearchActivity

    /**
     * The unused suppression is needed because these methods are only read by Dagger's annotation
     * processing and are never called from code.
     */
    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeEspotSearchResultFragment(): EspotSearchResultFragment

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeEspotSearchActivity(): EspotSearchActivity

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeBaseSearchResultFragment(): SearchResultFragment

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeSearchLandingFragment(): SearchLandingFragment

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeRelatedTagsFragment(): RelatedTagsFragment

    /**
     * ViewModelKey keys the map entry by class, and Dagger rejects duplicate map keys, so binding
     * the same view model class in another module breaks the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseSearchViewModel::class)
    abstract fun bindBaseSearchViewModel(
        viewModel: BaseSearchViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EspotSearchViewModel::class)
    abstract fun bindEspotSearchViewModel(
        viewModel: EspotSearchViewModel
    ): ViewModel
}
