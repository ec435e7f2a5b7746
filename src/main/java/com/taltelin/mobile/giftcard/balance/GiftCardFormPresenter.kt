/*
 * Strips the form's display dashes and surrounding spaces from the card number, then asks the view
 * to navigate with fromCapture false.
 */
package com.taltelin.mobile.giftcard.balance

import javax.inject.Inject

class GiftCardFormPresenter @Inject constructor() : GiftCardFormContract.Presenter() {
    override fun onNavigateToBalance(cardNumber: String, pin: String) {
        viewOrThrow.navigateToBalance(cardNumber.replace("-", "").trim(), pin, false)
    }
}
