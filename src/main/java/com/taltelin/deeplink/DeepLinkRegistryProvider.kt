package com.taltelin.deeplink

/**
 * Implemented by each module that registers deep links.
 */
interface DeepLinkRegistryProvider<T : DeepLinkRegistry> {
    val deepLinkRegistry: T
}
