/*
 * Holds the substitutions feature's deep-link registry as one instance, built from the entry list
 * on first read and reused on every later read.
 */
package com.taltelin.mobile.substitutions.di.modules

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

object SubstitutionsDeepLinkModule : DeepLinkRegistryProvider<SubstitutionsDeepLinkModule.DeepLinkRegistry> {

    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)

    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }
}
