/*
 * Always throws IllegalStateException naming the requested registry type, since the function body
 * only calls error.
 */
@file:JvmName("VendorInboxModuleKt")

package com.taltelin.mobile.vendorinbox.di

internal inline fun <reified T: VendorInboxDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    error("DeepLinkRegistry wasn't generated for ${T::class}; Is deeplink-processor included as an annotation processor?")
}
