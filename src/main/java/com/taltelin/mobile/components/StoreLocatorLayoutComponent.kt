package com.taltelin.mobile.components

import dagger.Subcomponent

/**
 * Injects the [StoreLocatorLayout]s of the screens; reached through the application's graph, as
 * the layout is created by layout inflation, not by injection.
 */
@Subcomponent
interface StoreLocatorLayoutComponent {

    fun inject(storeLocatorLayout: StoreLocatorLayout)
}
