package com.taltelin.mobile.shoppinglist.di

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/**
 * Provides access to all of the registered shopping list deep links.
 */
@Suppress("ClassNaming")
object ShoppingListDeepLinkModule : DeepLinkRegistryProvider<ShoppingListDeepLinkModule.DeepLinkRegistry> {

    /**
     * Built on first access and reused after that. Kotlin's lazy is synchronized by default, so
     * concurrent first reads build the registry only once.
     */
    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }

    /**
     * Deep link registry for the shopping list module.
     */
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
