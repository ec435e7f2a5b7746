/*
 * Fallback registry builder that always throws IllegalStateException, naming the registry class
 * and asking whether deeplink-processor is an annotation processor.
 */
package com.taltelin.mobile.substitutions.di.modules

internal inline fun <reified T : SubstitutionsDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    throw IllegalStateException(
        "DeepLinkRegistry wasn't generated for ${SubstitutionsDeepLinkModule.DeepLinkRegistry::class};" +
                " Is deeplink-processor included as an annotation processor?")
}
