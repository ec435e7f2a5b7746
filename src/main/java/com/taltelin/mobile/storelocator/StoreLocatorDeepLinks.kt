package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.storefinder.view.StoreFinderActivity

/**
 * Holds all the deep link identifiers and logic for creating intents for deep links
 */
object StoreLocatorDeepLinks {

    // every deep link opens the store finder
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        // The identifier, parameters and source intent are not read, so nothing from the link
        // reaches the screen.
        return Intent(context, StoreFinderActivity::class.java)
    }

    /**
     * Gives the same result as buildIntentForDeepLink and also ignores all of its arguments.
     */
    fun buildIntentForBareHostDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        return Intent(context, StoreFinderActivity::class.java)
    }

    private const val STORES = "STORES"

    /**
     * Web deep links land on the store finder too, with no parameters forwarded.
     */
    fun buildIntentForWebDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        return Intent(context, StoreFinderActivity::class.java)
    }
}
