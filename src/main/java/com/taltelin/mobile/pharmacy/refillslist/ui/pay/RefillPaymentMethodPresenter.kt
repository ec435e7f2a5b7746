/*
 * Turns a payment-method selection into footer changes on the attached view: pay-now shows its
 * button, and pay-at-store shows its own. attachView must run first, because both methods
 * dereference the view with !!.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

/**
 * Presenter for the selection of refill payment method.
 */
class RefillPaymentMethodPresenter : RefillPaymentMethodContract.Presenter {

    private var view: RefillPaymentMethodContract.View? = null

    override fun attachView(v: RefillPaymentMethodContract.View) {
        view = v
    }

    override fun setMethodPayNow() {
        view!!.showPayNowFooter(false)
    }

    override fun setMethodPayAtStore() {
        view!!.showPayAtStoreFooter()
    }
}
