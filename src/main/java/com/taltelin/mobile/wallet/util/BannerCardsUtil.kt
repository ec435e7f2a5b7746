/*
 * Builds banner card links from bootstrap configuration values that pack several URLs into one
 * string, each wrapped in a pair of marker tokens. Each card getter reads one bootstrap feature,
 * picks a marker and passes both to getCardUrl, which cuts out the text between the first and last
 * marker. The activation link is returned whole instead. A missing value or marker yields an empty
 * string rather than null.
 */
package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Utility class for banner cards
 */
class BannerCardsUtil @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Banner credit card url
     */
    fun getCreditCardUrl(fromWallet: Boolean): String {
        val bootstrapValue =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeature.BANNER_CREDIT_CARD_LINK_V2)
        // One credit or debit feature value holds both the wallet link and the payment link, and
        // only the marker tells them apart.
        val identifier = if (fromWallet) WALLET_IDENTIFIER else PAYMENT_IDENTIFIER

        return getCardUrl(bootstrapValue, identifier)
    }

    /**
     * Banner debit card url
     */
    fun getDebitCardUrl(fromWallet: Boolean): String {
        val bootstrapValue =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2)
        val identifier = if (fromWallet) WALLET_IDENTIFIER else PAYMENT_IDENTIFIER

        return getCardUrl(bootstrapValue, identifier)
    }

    /**
     * Get banner gift card url
     */
    fun getBannerGiftCardUrl(): String {
        val bootstrapValue =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeature.BANNER_GIFT_CARD_LINK_V2)
        val identifier = TALTELIN_GIFT_CARD_IDENTIFIER

        return getCardUrl(bootstrapValue, identifier)
    }

    /**
     * Get retailer gift card url
     */
    fun getRetailerGiftCardUrl(): String {
        val bootstrapValue =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeature.BANNER_GIFT_CARD_LINK_V2)
        // Reads the same feature as getBannerGiftCardUrl, so only the marker differs.
        val identifier = RETAILER_GIFT_CARD_IDENTIFIER

        return getCardUrl(bootstrapValue, identifier)
    }

    /**
     * Get gift card activation link
     */
    fun getGiftCardActivationUrl(): String {
        return configurationComponent.getBootstrapFeatureValue(BootstrapFeature.GIFT_CARD_ACTIVATION_LINK)
            ?: ""
    }

    // Returns the text between the first and the last occurrence of the identifier, or "" if there is none
    private fun getCardUrl(bootstrapValue: String?, identifier: String): String =
        bootstrapValue?.let {
            val beginning = it.indexOf(identifier) + identifier.length
            val end = it.lastIndexOf(identifier)
            // The first test fails only when indexOf returned -1, which leaves beginning at length
            // - 1. The second rejects a single marker, where end comes before beginning.
            if (beginning > (identifier.length - 1) && end > beginning) {
                return@let it.substring(beginning, end)
            }
            return@let ""
        }
            ?: ""

    companion object {
        private const val WALLET_IDENTIFIER = "#WALLET#"
        private const val PAYMENT_IDENTIFIER = "#PAYMENT#"
        private const val TALTELIN_GIFT_CARD_IDENTIFIER = "#TALTELIN#"
        private const val RETAILER_GIFT_CARD_IDENTIFIER = "#RETAILER#"
    }
}
