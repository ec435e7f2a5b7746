package com.taltelin.mobile.vendorinbox.di

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.vendorinbox.di.VendorInboxDeepLinkModule.DeepLinkRegistry
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity

/**
 * Builds the module's deep link table, which VendorInboxDeepLinkModule reads lazily. Both links
 * name an order's conversation with its seller: the logistic order number and the sub order id,
 * as the path "mypurchases/pending/{order}/messages/{sub order}" carries them.
 *
 * VendorInboxDeepLinkModule calls this with no type argument, so it takes none; as an extension
 * on the module it is chosen there over the top-level fallback that throws.
 */
internal fun VendorInboxDeepLinkModule.createDeepLinkRegistry(): DeepLinkRegistry {
    val entries: List<DeepLinkEntry> = listOf(
        DeepLinkEntry(
            "vendor inbox",
            "banner://vendorinbox/mypurchases/pending/{LOGISTIC_ORDER_NUMBER}/messages/{SUB_ORDER_ID}",
            DeepLinkEntry.TargetType.METHOD,
            VendorInboxActivity.Companion::class,
            VendorInboxActivity.Companion::buildAppDeepLink,
            ""
        ),
        DeepLinkEntry(
            "vendor inbox",
            "https://www.banner.com/mypurchases/pending/{LOGISTIC_ORDER_NUMBER}/messages/{SUB_ORDER_ID}",
            DeepLinkEntry.TargetType.METHOD,
            VendorInboxActivity.Companion::class,
            VendorInboxActivity.Companion::buildWebDeepLink,
            ""
        )
    )
    return DeepLinkRegistry(entries)
}
