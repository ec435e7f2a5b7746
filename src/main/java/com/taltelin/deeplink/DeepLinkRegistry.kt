package com.taltelin.deeplink

/**
 * The deep links an app answers to.
 */
interface DeepLinkRegistry {

    val registeredDeepLinks: List<DeepLinkEntry>

    /**
     * The registered entry that fits [uri] best, or null when none fits.
     */
    fun findEntryMatchingUri(uri: DeepLinkUri): DeepLinkMatch?
}
