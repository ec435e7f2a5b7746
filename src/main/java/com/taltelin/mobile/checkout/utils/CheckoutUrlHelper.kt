package com.taltelin.mobile.checkout.utils

import android.net.Uri
import javax.inject.Inject

/**
 * Tells which page a web view is on while a card is added or edited: the site's sign-in and home
 * pages, the add or edit card page and the page the card pages redirect to once done.
 */
class CheckoutUrlHelper @Inject constructor(
    private val webUrlJsHolder: WebUrlJsHolder
) {

    private var addOrEditCardUrl: String? = null
    private var addEditCardCompleteUrl: String? = null

    fun setAddOrEditCardUrl(url: String) {
        addOrEditCardUrl = url
    }

    fun setAddEditCardCompleteUrl(url: String) {
        addEditCardCompleteUrl = url
    }

    fun matchesHome(url: String?): Boolean = samePage(url, webUrlJsHolder.homeUrl)

    fun matchesSignIn(url: String?): Boolean = samePage(url, webUrlJsHolder.signInUrl)

    fun matchesAddOrEditCard(url: String?): Boolean = samePage(url, addOrEditCardUrl)

    fun matchesAddEditComplete(url: String?): Boolean = samePage(url, addEditCardCompleteUrl)

    /**
     * The id of the card just saved, as the complete page's query carries it; null when it has
     * none.
     */
    fun getCardIdFromAddEditCompleteUrl(url: String): String? =
        Uri.parse(url).getQueryParameter(WebUrlJsHolder.CARD_ID_PARAMETER)?.takeIf { it.isNotBlank() }

    /**
     * Same scheme, host and path (a trailing slash aside); the query and fragment do not count.
     */
    private fun samePage(url: String?, page: String?): Boolean {
        if (url.isNullOrBlank() || page.isNullOrBlank()) return false
        val actual = Uri.parse(url)
        val expected = Uri.parse(page)
        return actual.scheme.equals(expected.scheme, ignoreCase = true) &&
            actual.host.equals(expected.host, ignoreCase = true) &&
            normalizedPath(actual) == normalizedPath(expected)
    }

    private fun normalizedPath(uri: Uri): String = (uri.path ?: "").trimEnd('/')
}
