package com.taltelin.mobile.deeplink

import android.os.Bundle

import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.Navigation

/**
 * Reads a promo URL: which feature of the app it opens and with which extras, or, when it opens no
 * feature, the web page to show instead. Call [parse] before reading the results.
 *
 * Three forms open a feature: `<app scheme>://<feature>/...` and `...://feature/<feature>/...`
 * (the new forms), `...://promo/<feature>/...` (the old one), and the QR codes of the stores,
 * `https://qr.<domain>/<banner code>/<filter code>`, which open the store locator filtered on the
 * store service the filter code stands for. The query parameters become the feature's extras.
 */
class UrlParser(
    private val url: String,
    private val navigation: Navigation
) : BaseUrlFeatureResolver(url) {

    /**
     * The feature the URL opens; null when it opens none.
     */
    var applicationNavigationItem: NavItem? = null
        private set

    /**
     * The extras handed to the feature; null when it opens none.
     */
    var extrasForRoutedFeature: Bundle? = null
        private set

    /**
     * Whether the URL opens a feature of the app.
     */
    val isValidAppUrl: Boolean
        get() = applicationNavigationItem != null

    /**
     * The path below the feature: a destination inside it (a coupon, a category, ...).
     */
    private var destinationSegments: List<String> = emptyList()

    fun parse() {
        applicationNavigationItem = null
        extrasForRoutedFeature = null
        destinationSegments = emptyList()
        when {
            getAppAuthority() == AppAuthority.QR_TALTELIN_COM -> parseQrCode()
            isURLFormatNew() || getAppAuthority() == AppAuthority.PROMO -> parseFeatureUrl()
        }
    }

    /**
     * Whether the URL names a destination inside its feature, beyond the feature itself.
     */
    fun hasAuxiliaryAppDestination(): Boolean = isValidAppUrl && destinationSegments.isNotEmpty()

    /**
     * The page to open in the browser when the URL opens no feature of the app: web URLs open as
     * they are; app URLs that match no feature have none (null).
     */
    fun generateWebRedirectURL(): String? = when (getAppScheme()) {
        AppScheme.HTTP, AppScheme.HTTPS -> if (isValidAppUrl) null else url
        else -> null
    }

    private fun parseFeatureUrl() {
        // "<scheme>://feature/<slug>/..." and "<scheme>://promo/<slug>/..." carry the feature in the
        // path; "<scheme>://<slug>/..." in the host.
        val segments = when (getAppAuthority()) {
            AppAuthority.FEATURE, AppAuthority.PROMO -> pathSegments
            else -> listOfNotNull(uri.host) + pathSegments
        }
        val slug = segments.firstOrNull() ?: return
        val item = navigation.itemByUrlSlug(slug) ?: return
        applicationNavigationItem = item
        destinationSegments = segments.drop(1)
        extrasForRoutedFeature = queryExtras()
    }

    private fun parseQrCode() {
        // A code of another banner, or none, is no QR code of the app: its page opens instead.
        val bannerCode = pathSegments.getOrNull(0) ?: return
        if (!BannerCodeList.validateBannerCode(bannerCode)) {
            return
        }
        val item = navigation.itemByUrlSlug(STORE_LOCATOR_SLUG) ?: return
        applicationNavigationItem = item
        destinationSegments = pathSegments.drop(1)
        extrasForRoutedFeature = queryExtras().apply {
            val storeService = pathSegments.getOrNull(1)?.let { FilterCodeList.getStoreServiceForFilterCode(it) }
            if (!storeService.isNullOrEmpty()) {
                putString(EXTRA_STORE_SERVICE, storeService)
            }
        }
    }

    private fun queryExtras(): Bundle = Bundle().apply {
        uri.queryParameterNames.forEach { key ->
            getQueryString(key)?.let { value -> putString(key, value) }
        }
    }

    companion object {
        /**
         * The extra naming the store service (pharmacy, fuel center, ...) a store QR code filters
         * the store locator on.
         */
        const val EXTRA_STORE_SERVICE = "storeService"

        private const val STORE_LOCATOR_SLUG = "storelocator"
    }
}
