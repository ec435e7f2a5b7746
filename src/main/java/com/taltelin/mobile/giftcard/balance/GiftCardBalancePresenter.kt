/*
 * Chooses which step of the balance screen the view shows, and reports scan and balance-check
 * navigations to gift card analytics. Every method needs the view attached first, which the
 * activity does in onCreate before calling initialize.
 */
package com.taltelin.mobile.giftcard.balance

import javax.inject.Inject

/**
 * [GiftCardBalanceContract.Presenter] implementation.
 */
class GiftCardBalancePresenter @Inject constructor(
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper
) : GiftCardBalanceContract.Presenter() {

    override fun initialize(hasCameraPermission: Boolean) {
        if (hasCameraPermission) {
            getViewOrThrow().showCapture()
        } else {
            // An empty number and PIN make the activity build a blank form rather than a prefilled
            // one.
            getViewOrThrow().showGiftCardForm(formattedCardNumber = "", pin = "")
        }
    }

    override fun onNavigateToCapture(hasCameraPermission: Boolean) {
        if (hasCameraPermission) {
            // Only this path reports the scan; initialize shows the same capture step without an
            // analytics event.
            giftCardAnalyticsWrapper.sendGiftCardNavigation(usageContext = "scan card", asAction = false)
            getViewOrThrow().showCapture()
        } else {
            // The form asks for the camera permission itself.
            getViewOrThrow().showGiftCardForm(formattedCardNumber = "", pin = "")
        }
    }

    override fun onNavigateToGiftCardForm(cardNumber: String, pin: String) {
        // The card number fills the view's formatted-number slot as given.
        getViewOrThrow().showGiftCardForm(cardNumber, pin)
    }

    override fun onNavigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean) {
        // Reported on every balance navigation, whether the card was typed or scanned.
        giftCardAnalyticsWrapper.sendGiftCardNavigation(usageContext = "check balance", asAction = false)
        getViewOrThrow().showBalance(cardNumber, pin, fromCapture)
    }
}
