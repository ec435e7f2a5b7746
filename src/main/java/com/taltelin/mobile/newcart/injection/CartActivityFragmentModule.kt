/*
 * Tells Dagger which cart fragments it can inject. For each abstract method, Dagger generates a
 * fragment-scoped subcomponent, and the modules listed on it decide which bindings that fragment
 * can see.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment
import com.taltelin.mobile.newcart.ui.items.CartListFragment
import com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger fragment injection module for the new cart frontend.
 */
@Module
internal abstract class CartActivityFragmentModule {

    /**
     * Installing NewCartModule here gives this fragment's subcomponent its own copy of the cart
     * view model map.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartTabsContainerFragment(): CartTabsContainerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartItemTabFragment(): CartListFragment

    /**
     * No modules are listed, so this fragment only gets bindings the enclosing component already
     * provides.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDidYouForgetFragment(): DidYouForgetFragment
}
