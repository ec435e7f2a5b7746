package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * The gift card balance screen as a whole: which of its steps (scanning a card, typing its number
 * and PIN, showing its balance) is on screen.
 */
interface GiftCardBalanceContract {

    interface View {
        fun showCapture()
        fun showGiftCardForm(formattedCardNumber: String, pin: String)
        fun showBalance(cardNumber: String, pin: String, fromCapture: Boolean)
    }

    abstract class Presenter : AbstractPresenter<View>() {
        /**
         * Shows the first step: scanning when the camera may be used, else the form.
         */
        abstract fun initialize(hasCameraPermission: Boolean)

        /**
         * The customer asked to scan a card; without the camera permission the form is shown.
         */
        abstract fun onNavigateToCapture(hasCameraPermission: Boolean)

        abstract fun onNavigateToGiftCardForm(cardNumber: String, pin: String)

        abstract fun onNavigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean)
    }
}
