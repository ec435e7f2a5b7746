package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * The gift card balance screen: shows the balance of one card and leads to checking another.
 */
interface BalanceContract {

    interface View {
        fun showBalanceLoading()
        fun showBalance(balanceResponse: BalanceResponse)
        fun showError()
        fun navigateToCapture()
        fun navigateToGiftCardForm(cardNumber: String, pin: String)
    }

    abstract class Presenter : AbstractPresenter<View>() {
        /**
         * Loads the balance of card [cardNumber] with [pin]; [fromCapture] when the camera read
         * the card.
         */
        abstract fun initialize(cardNumber: String, pin: String, fromCapture: Boolean)
        abstract fun onCheckAnotherCard()
        abstract fun onScanCard()
        abstract fun onEnterCardInfo()

        /**
         * The card number grouped for display.
         */
        abstract fun formatGiftCardNumber(cardNumber: String): String
    }
}
