/*
 * Builds the shopping-list deep link registry that ShoppingListDeepLinkModule creates lazily: two
 * entries route an app-scheme URI and a web URL to intent-building methods on the
 * ShoppingListTabsActivity companion.
 */
package com.taltelin.mobile.shoppinglist.di

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.shoppinglist.di.ShoppingListDeepLinkModule.DeepLinkRegistry
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity

@Suppress("ClassName", "PropertyName", "UNUSED_PARAMETER")
internal fun <T : DeepLinkRegistry> ShoppingListDeepLinkModule.createDeepLinkRegistry(): DeepLinkRegistry {
    val entries: List<DeepLinkEntry> = listOf(
        DeepLinkEntry(
            "shoppinglists",
            "banner://shoppinglists",
           DeepLinkEntry.TargetType.METHOD,
            ShoppingListTabsActivity.Companion::class,
            ShoppingListTabsActivity.Companion::buildIntentForDeepLink,
            ""
        ),
        DeepLinkEntry(
            "shoppinglists",
            "https://www.banner.com/shopping/list",
           DeepLinkEntry.TargetType.METHOD,
            ShoppingListTabsActivity.Companion::class,
            ShoppingListTabsActivity.Companion::buildIntentForWebDeepLink,
            ""
        )
    )
    // Both entries share the same first value, shoppinglists, and differ only in their URI and
    // target method.
    return DeepLinkRegistry(entries)
}
