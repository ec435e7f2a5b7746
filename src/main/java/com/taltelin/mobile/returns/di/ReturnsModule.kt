/*
 * Registers the returns feature with Dagger. It pulls in the network bindings and adds
 * ReturnsViewModel to the multibound ViewModel map. It also generates an injector for each returns
 * fragment.
 */
package com.taltelin.mobile.returns.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.view.ReturnsDetailsFragment
import com.taltelin.mobile.returns.view.result.ReturnsResultFragment
import com.taltelin.mobile.returns.view.review.ReturnsReviewFragment
import com.taltelin.mobile.returns.view.select.ReturnsSelectFragment
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import dagger.Module

@Module(includes = [ReturnsNetworkModule::class])
interface ReturnsModule {

    /**
     * Puts the ReturnsViewModel instance into the map under its class key, so a map-backed factory
     * can look it up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReturnsViewModel::class)
    fun bindReturnsViewModel(viewModel: ReturnsViewModel): ViewModel

    /**
     * Each such method makes Dagger generate a subcomponent whose injector fills the returned
     * fragment's fields.
     */
    @ContributesAndroidInjector
    fun contributeReturnsSelectFragmentInjector(): ReturnsSelectFragment

    @ContributesAndroidInjector
    fun contributeReturnsReviewFragmentInjector(): ReturnsReviewFragment

    @ContributesAndroidInjector
    fun contributeReturnsResultFragmentInjector(): ReturnsResultFragment

    @ContributesAndroidInjector
    fun contributeReturnsDetailsFragmentInjector(): ReturnsDetailsFragment
}
