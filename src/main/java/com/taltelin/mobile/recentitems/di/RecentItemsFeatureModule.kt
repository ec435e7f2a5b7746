/*
 * Registers the recent items fragment with Dagger Android's injection, giving it a fragment-scoped
 * subcomponent.
 */
package com.taltelin.mobile.recentitems.di

import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.recentitems.view.RecentItemsFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module of the recent items screen, for the application component.
 */
@Module
abstract class RecentItemsFeatureModule {

    /**
     * Beyond the recent items bindings the carousel also gets, this subcomponent adds post-order
     * navigation and ESpotToaModule bindings; whatever else these need must come from the parent
     * component.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RecentItemsModule::class, PostOrderNavHelperModule::class, ESpotToaModule::class])
    abstract fun contributeRecentItemsFragmentInjector(): RecentItemsFragment
}
