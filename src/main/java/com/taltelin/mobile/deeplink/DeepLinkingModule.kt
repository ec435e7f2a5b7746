/*
 * Builds the DeepLinkRegistry for the current banner from the deep-link providers. The registered
 * entries of all five providers are concatenated in list order. When the banner is not TALTELIN,
 * each entry whose template contains "banner.com" is also copied with that text replaced by
 * TALTELIN's banner URL. The registry gets the originals plus those copies, and a placeholder map
 * from generic banner tokens to this banner's URL and URL name.
 */
package com.taltelin.mobile.deeplink

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.deeplink.DeepLinkRegistryProvider
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.shoppinglist.di.ShoppingListDeepLinkModule
import com.taltelin.mobile.substitutions.di.modules.SubstitutionsDeepLinkModule
import com.taltelin.mobile.tiprate.di.TipRateDeepLinkModule
import com.taltelin.mobile.vendorinbox.di.VendorInboxDeepLinkModule
import dagger.Module
import dagger.Provides

@Module
interface DeepLinkingModule {

    companion object {
        @Provides
        fun providesDeepLinkRegistry(banner: TaltelinBanner): DeepLinkRegistry {
            val registries: List<DeepLinkRegistryProvider<*>> = listOf(
                MainModule,
                TipRateDeepLinkModule,
                ShoppingListDeepLinkModule,
                VendorInboxDeepLinkModule,
                SubstitutionsDeepLinkModule
            )

            // The fold appends each provider's entries in turn, so order follows the list. The
            // cast fails with a ClassCastException if a provider's registry is not a
            // BaseDeepLinkRegistry.
            val taltelinDeepLinks = registries.fold(emptyList<DeepLinkEntry>()) { acc, provider ->
                acc + (provider.deepLinkRegistry as BaseDeepLinkRegistry)
                    .registeredDeepLinks
            }

            val bannerDeepLinks = mutableListOf<DeepLinkEntry>()

            // For the TALTELIN banner no copies are made, since they would only repeat the
            // TALTELIN URL.
            if(banner.bannerUrl != Banners.TALTELIN.bannerUrl) {
                taltelinDeepLinks
                    .filter { it.uriTemplate.contains("banner.com") }
                    .forEach { originalDeepLink ->
                        val deepLink = DeepLinkEntry(
                            identifier = originalDeepLink.identifier,
                            uriTemplate = originalDeepLink.uriTemplate.replace(
                                "banner.com",
                                Banners.TALTELIN.bannerUrl
                            ),
                            targetType = originalDeepLink.targetType,
                            targetClass = originalDeepLink.targetClass,
                            targetIntentBuilder = originalDeepLink.targetIntentBuilder,
                            flags = originalDeepLink.flags
                        )

                        bannerDeepLinks.add(deepLink)
                    }
            }

            return BaseDeepLinkRegistry(
                registeredDeepLinks = taltelinDeepLinks + bannerDeepLinks,
                placeholders =
                    mapOf(
                        "banner:" to "${banner.bannerUrlName}:",
                        "www.banner.com" to "www.${banner.bannerUrl}",
                        "www.banner.softcoin.com" to "www.${banner.bannerUrlName}.softcoin.com",
                    )
            )
        }
    }
}
