/*
 * Gives the carousel fragment its own fragment-scoped subcomponent, which installs
 * RecentItemsModule for its view model, analytics and service.
 */
package com.taltelin.mobile.recentitems.di

import com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module used to inject the [RecentItemsCarouselFragment]
 */
@Module
internal abstract class RecentItemsCarouselModule {

    /**
     * Dagger generates this fragment's injector; bindings scoped here live as long as that
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RecentItemsModule::class])
    abstract fun contributeRecentItemsCarouselFragmentInjector(): RecentItemsCarouselFragment
}
