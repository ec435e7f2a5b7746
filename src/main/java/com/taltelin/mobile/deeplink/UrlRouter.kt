package com.taltelin.mobile.deeplink

import com.taltelin.mobile.ui.navigation.Navigation

/**
 * Picks the parser of a promo URL (from a hero banner, an espot, a QR code, ...).
 */
class UrlRouter(private val url: String) : BaseUrlFeatureResolver(url) {

    /**
     * The parser of the URL: app URLs (the app's scheme, or the feature, promo and QR hosts) are
     * routed to the app's features, web URLs are opened in the browser. Null for an empty URL or
     * one with no known scheme.
     */
    fun getUrlParser(navigation: Navigation): UrlParser? {
        if (url.isBlank() || getAppScheme() == null) {
            return null
        }
        return UrlParser(url, navigation)
    }
}
