package com.taltelin.mobile.deeplink

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/**
 * Provides access to the deep links registered by the app module itself (home, coupons, cart,
 * weekly ad, pharmacy, ...).
 */
object MainModule : DeepLinkRegistryProvider<MainModule.DeepLinkRegistry> {

    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }

    /**
     * Deep link registry for the app module.
     */
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
