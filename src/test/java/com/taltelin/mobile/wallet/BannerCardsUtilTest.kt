/*
 * Checks how BannerCardsUtil reads card links out of bootstrap values, using a ConfigurationClient
 * backed by the test app's shared preferences. Each value wraps a link between two copies of a
 * marker. fromWallet chooses the wallet or the checkout variant, and a missing marker or value
 * gives an empty string.
 */
package com.taltelin.mobile.wallet

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.wallet.util.BannerCardsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerCardsUtilTest {

    private val configuration = ConfigurationClient(SharedPreferencesManager(RuntimeEnvironment.getApplication()))
    private val util = BannerCardsUtil(configuration)

    /**
     * Stores a single feature, enabled, with the given value.
     */
    private fun bootstrap(feature: BootstrapFeature, value: String?) =
        configuration.updateBootstrapFeatures(listOf(BootstrapFeatureWrapper(feature.bootstrapKey, true, value)))

    @Test
    fun walletAndCheckoutEachGetTheirOwnCardLinkFromTheBootstrap() {
        bootstrap(
            BootstrapFeature.BANNER_CREDIT_CARD_LINK_V2,
            "#WALLET#https://cards.example/apply?src=wallet#WALLET##PAYMENT#https://cards.example/apply?src=pay#PAYMENT#"
        )

        assertEquals("https://cards.example/apply?src=wallet", util.getCreditCardUrl(fromWallet = true))
        assertEquals("https://cards.example/apply?src=pay", util.getCreditCardUrl(fromWallet = false))
    }

    @Test
    fun giftCardLinksAreTakenByMarkerAndMissingMarkersGiveNoLink() {
        bootstrap(BootstrapFeature.BANNER_GIFT_CARD_LINK_V2, "#TALTELIN#https://gift.example/own#TALTELIN#")
        bootstrap(BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2, "#WALLET#https://debit.example#WALLET#")

        // The gift link still reads after the debit update, so storing one feature leaves another
        // in place.
        assertEquals("https://gift.example/own", util.getBannerGiftCardUrl())
        // the retailer marker is absent, and so is a debit link for checkout
        assertEquals("", util.getRetailerGiftCardUrl())
        assertEquals("", util.getDebitCardUrl(fromWallet = false))
        // a marker given only once encloses nothing
        bootstrap(BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2, "#PAYMENT#https://debit.example")
        // The second store replaces the first debit value, and its #PAYMENT# marker has no closing
        // copy.
        assertEquals("", util.getDebitCardUrl(fromWallet = false))
        // no bootstrap value at all
        assertEquals("", util.getGiftCardActivationUrl())
        assertEquals("", util.getCreditCardUrl(fromWallet = true))
    }
}
