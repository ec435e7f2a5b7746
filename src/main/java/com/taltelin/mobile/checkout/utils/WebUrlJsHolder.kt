package com.taltelin.mobile.checkout.utils

import android.net.Uri
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

/**
 * The web pages the card screens show in a web view (sign-in, home, add or edit a card) on the
 * site of the current environment, and the script that signs the customer in there.
 */
class WebUrlJsHolder @Inject constructor(
    private val appEnv: ApplicationEnvironmentComponent
) {

    /**
     * The site of the current environment; an environment not listed gets the production site.
     */
    val webHost: String
        get() {
            val environmentName = appEnv.currentApplicationEnvironment.name
            return when {
                environmentName.equals("Development", ignoreCase = true) -> DEV_HOST
                environmentName.equals("Test", ignoreCase = true) -> TEST_HOST
                environmentName.equals("Stage", ignoreCase = true) -> STAGE_HOST
                else -> PROD_HOST
            }
        }

    val homeUrl: String
        get() = "$webHost/"

    val signInUrl: String
        get() = webHost + SIGN_IN_PATH

    /**
     * Where the card pages send the web view once a card is saved; the saved card's id comes as
     * its [CARD_ID_PARAMETER] query parameter.
     */
    val addEditCardCompleteUrl: String
        get() = webHost + ADD_EDIT_CARD_COMPLETE_PATH

    /**
     * Signs in on the site: the first format argument is [homeUrl] (opened once signed in), the
     * second the account as JSON (`{"account":{"email":…,"password":…}}`).
     */
    val javascriptString: String
        get() = SIGN_IN_JAVASCRIPT

    /**
     * The add card page: the redirect placeholder becomes [addEditCardCompleteUrl], and the page
     * is told whether the new card is saved to the wallet at once.
     */
    fun transformAddCardUrl(addCardUrl: String, autosaveCards: Boolean): String {
        val url = withRedirect(addCardUrl)
        return if (autosaveCards) {
            Uri.parse(url).buildUpon().appendQueryParameter(AUTO_SAVE_PARAMETER, true.toString()).build().toString()
        } else {
            url
        }
    }

    /**
     * The edit card page of [cardId]: the card id and redirect placeholders filled in.
     */
    fun transformEditCardUrl(editCardUrl: String, cardId: String): String =
        withRedirect(editCardUrl).replace(CARD_ID_PLACEHOLDER, Uri.encode(cardId))

    private fun withRedirect(url: String): String =
        url.replace(REDIRECT_PLACEHOLDER, Uri.encode(addEditCardCompleteUrl))

    companion object {
        const val REDIRECT_PLACEHOLDER = "!REDIRECT!"
        const val CARD_ID_PLACEHOLDER = "!CARDID!"
        const val CARD_ID_PARAMETER = "cardId"
        private const val AUTO_SAVE_PARAMETER = "autoSave"

        private const val PROD_HOST = "https://www.grocer.example"
        private const val DEV_HOST = "https://www-dev.grocer.example"
        private const val TEST_HOST = "https://www-test.grocer.example"
        private const val STAGE_HOST = "https://www-stage.grocer.example"

        private const val SIGN_IN_PATH = "/signin"
        private const val ADD_EDIT_CARD_COMPLETE_PATH = "/checkout-mobile/clicklist/cards/complete"

        /**
         * Posts the account to the site's sign-in service from the page (so the site's session
         * cookie is set in the web view), then opens the home page.
         */
        private const val SIGN_IN_JAVASCRIPT =
            "(function() {" +
                "var request = new XMLHttpRequest();" +
                "request.open('POST', '/auth/api/sign-in', false);" +
                "request.setRequestHeader('Content-Type', 'application/json');" +
                "request.send(JSON.stringify(%2\$s));" +
                "window.location.href = '%1\$s';" +
                "})();"
    }
}
