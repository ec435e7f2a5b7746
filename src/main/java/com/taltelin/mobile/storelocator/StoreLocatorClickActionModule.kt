package com.taltelin.mobile.storelocator

import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Adds the store details' weekly ad and sale items actions to the set of store locator click
 * actions.
 */
@Module
abstract class StoreLocatorClickActionModule {

    @Binds
    @IntoSet
    abstract fun bindQuickViewClickAction(action: QuickViewClickAction): StoreLocatorClickAction
}
