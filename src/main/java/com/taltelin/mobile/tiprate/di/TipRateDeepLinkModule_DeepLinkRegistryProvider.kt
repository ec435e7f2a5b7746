/*
 * Lists the two URL forms that open the tip and rate flow and wraps them in the registry. Both use
 * the identifier tiprate. Each entry names a method on TipRateActivity's companion as its target,
 * so a matching link is turned into an intent by that builder.
 */
package com.taltelin.mobile.tiprate.di

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.tiprate.di.TipRateDeepLinkModule.DeepLinkRegistry
import com.taltelin.mobile.tiprate.view.TipRateActivity

/**
 * Builds the module's deep link table, which TipRateDeepLinkModule reads lazily. Both links carry
 * the order number in the orderNum parameter.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T : DeepLinkRegistry> TipRateDeepLinkModule.createDeepLinkRegistry(): DeepLinkRegistry {
    // The entries differ only in URL and builder: the https form goes to
    // buildIntentForWebDeepLink, the banner scheme to buildIntentForTestWebDeepLink.
    val entries: List<DeepLinkEntry> = listOf(
        DeepLinkEntry(
            "tiprate",
            "https://www.banner.com/tiprate?orderNum={orderNum}",
            DeepLinkEntry.TargetType.METHOD,
            TipRateActivity.Companion::class,
            TipRateActivity.Companion::buildIntentForWebDeepLink,
            ""
        ),
        DeepLinkEntry(
            "tiprate",
            "banner://tiprate?orderNum={orderNum}",
            DeepLinkEntry.TargetType.METHOD,
            TipRateActivity.Companion::class,
            TipRateActivity.Companion::buildIntentForTestWebDeepLink,
            ""
        )
    )
    return DeepLinkRegistry(entries)
}
