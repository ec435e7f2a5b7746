/*
 * Builds the substitutions deep-link registry with a single entry that links one web URI template
 * to an intent-building function on the activity's companion.
 */
package com.taltelin.mobile.substitutions.di.modules

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.substitutions.SubstitutionsActivity

fun <T : SubstitutionsDeepLinkModule.DeepLinkRegistry> SubstitutionsDeepLinkModule.createDeepLinkRegistry() : SubstitutionsDeepLinkModule.DeepLinkRegistry {
    // A URI matching the template, with any value in the {token} segment, is routed to
    // buildIntentForWebDeepLink. The entry also carries a flags string.
    val entries  =  mutableListOf(
        DeepLinkEntry(
            identifier      = """substitutions""",
            uriTemplate     = """https://www.banner.com/s/{token}""",
            targetType      = DeepLinkEntry.TargetType.METHOD,
            targetClass     = SubstitutionsActivity.Companion::class,
            targetIntentBuilder = SubstitutionsActivity.Companion::buildIntentForWebDeepLink,
            flags           = """BootstrapToggle:SubstitutionsAllBanners"""
        )
    )
    return  SubstitutionsDeepLinkModule.DeepLinkRegistry(entries)   
}
