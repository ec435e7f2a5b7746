package com.taltelin.mobile.tiprate.di

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/**
 * Provides access to the registered tip and rate deep links.
 */
object TipRateDeepLinkModule : DeepLinkRegistryProvider<TipRateDeepLinkModule.DeepLinkRegistry> {

    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }

    /**
     * Deep link registry for the tip and rate module.
     */
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
