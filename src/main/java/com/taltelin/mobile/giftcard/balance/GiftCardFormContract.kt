package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * The form a gift card's number and PIN are typed into.
 */
interface GiftCardFormContract {

    interface View {
        /**
         * Shows the balance of card [cardNumber]; [fromCapture] when the camera read the card.
         */
        fun navigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean)
        fun navigateToCapture()
    }

    abstract class Presenter : AbstractPresenter<View>() {
        /**
         * The customer asked for the balance of the card typed in.
         */
        abstract fun onNavigateToBalance(cardNumber: String, pin: String)
    }
}
