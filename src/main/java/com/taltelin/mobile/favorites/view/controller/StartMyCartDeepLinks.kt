package com.taltelin.mobile.favorites.view.controller

import android.content.Context
import android.content.Intent

/**
 * Object that handles all deep link pages under "Start My Cart".
 */
internal object StartMyCartDeepLinks {

    /**
     * Factory method for building the intent used to launch the activity handling this deep link.
     *
     * @param context The context used to build the intent.
     * @param identifier The identifier for the page.
     * @param parameterValues The parameter values of the DeepLink.
     * @param sourceIntent The source deep link intent or appLink.
     * @return The intent used to start the activity.
     */
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        // Always false here, so this intent is built the same way whatever identifier, parameter
        // values or source intent arrive.
        val addSyntheticBackWhenLaunchedWithTaskBuilder = false

        return FavoritesActivity.buildIntentWithBackNavigation(
            context,
            addSyntheticBackWhenLaunchedWithTaskBuilder
        )
    }

    /**
     * Factory method for building the intent used to launch the activity handling this deep link.
     *
     * @param context The context used to build the intent.
     * @param identifier The identifier for the page.
     * @param parameterValues The parameter values of the DeepLink.
     * @param sourceIntent The source deep link intent.
     * @return The intent used to start the activity.
     */
    fun buildIntentForWebDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        // Same false value as buildIntentForDeepLink, so web and native deep links open
        // FavoritesActivity identically.
        val addSyntheticBackWhenLaunchedWithTaskBuilder = false

        return FavoritesActivity.buildIntentWithBackNavigation(
            context,
            addSyntheticBackWhenLaunchedWithTaskBuilder
        )
    }
}
