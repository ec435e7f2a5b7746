package com.taltelin.mobile.giftcard.ocr

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * Scanning a gift card: the text the camera reads is searched for the card's number and PIN.
 */
interface CaptureContract {

    interface View {
        /** Both the number and the PIN were read. */
        fun navigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean)

        /** The customer types the card in instead; what was read so far prefills the form. */
        fun navigateToGiftCardForm(cardNumber: String, pin: String)
    }

    abstract class Presenter : AbstractPresenter<View>() {
        /**
         * The camera read [lines] of text off the card.
         */
        abstract fun onTextDetected(lines: List<String>)

        abstract fun onManualEntry()
    }
}
