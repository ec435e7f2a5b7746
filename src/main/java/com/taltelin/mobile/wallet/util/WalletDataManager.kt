/*
 * Keeps the add-card and edit-card URLs for one activity scope and supplies environment-based
 * defaults for them. setAddCardAndEditCardUrls swaps in a copied holder, and each getter hands the
 * stored URL, together with a default from getDefaultUrl, to the project's or extension.
 */
package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.extensions.or
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.mobile.wallet.domain.WalletDataHolder
import javax.inject.Inject

@ActivityScope
class WalletDataManager @Inject constructor(
    private val appEnv: ApplicationEnvironmentComponent
) {
    private var walletDataHolder: WalletDataHolder = WalletDataHolder()

    /**
     * Both fields are replaced together, so passing null for one clears any earlier value for it.
     */
    fun setAddCardAndEditCardUrls(addTabUrl: String?, editCardsUrl: String?) {
        walletDataHolder = walletDataHolder.copy(
            addCardUrl = addTabUrl,
            editCardUrl = editCardsUrl
        )
    }

    /**
     * getDefaultUrl is evaluated on every call, before or runs, even when a URL is already stored.
     */
    fun getAddCardUrl(): String = walletDataHolder.addCardUrl or getDefaultUrl(true)

    fun getEditCardUrl(): String = walletDataHolder.editCardUrl or getDefaultUrl(false)

    private fun getDefaultUrl(addUrl: Boolean): String {
        val urlPath = if (addUrl) ADD_CARD_URL else EDIT_CARD_URL

        val environmentName = appEnv.currentApplicationEnvironment.name
        // Names are compared ignoring case, and any other name falls through to PROD_HOST.
        val baseUrl = when {
            environmentName.equals("Development", ignoreCase = true) -> DEV_HOST
            environmentName.equals("Test", ignoreCase = true) -> TEST_HOST
            environmentName.equals("Stage", ignoreCase = true) -> STAGE_HOST
            else -> PROD_HOST
        }

        // Example: environment "stage" with addUrl true gives STAGE_HOST followed by ADD_CARD_URL,
        // with its !REDIRECT! placeholder left unfilled.
        return baseUrl + urlPath
    }

    companion object {
        private const val PROD_HOST = "https://www.grocer.example"
        private const val DEV_HOST = "https://www-dev.grocer.example"
        private const val TEST_HOST = "https://www-test.grocer.example"
        private const val STAGE_HOST = "https://www-stage.grocer.example"

        private const val ADD_CARD_URL = "/checkout-mobile/clicklist/cards/add?redirectUrl=!REDIRECT!&appname=clicklist"
        private const val EDIT_CARD_URL = "/checkout-mobile/clicklist/cards/edit/!CARDID!?redirectUrl=!REDIRECT!&appname=clicklist"
    }
}
