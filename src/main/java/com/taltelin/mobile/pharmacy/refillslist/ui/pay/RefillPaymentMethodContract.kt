package com.taltelin.mobile.pharmacy.refillslist.ui.pay

/**
 * Contract between the refill payment method screen and its presenter.
 */
interface RefillPaymentMethodContract {

    /**
     * The payment method screen: a pay-now and a pay-at-store footer, one shown at a time.
     */
    interface View {
        /** Enables or disables the pay-now continue button. */
        fun enablePayNowContinue(enabled: Boolean)

        /** Shows the pay-now footer, or with hidden true neither footer. */
        fun showPayNowFooter(hidden: Boolean)

        /** Shows the pay-at-store footer. */
        fun showPayAtStoreFooter()

        /** Keeps the pay-now footer hidden while hidden is true. */
        fun hidePayNowFooter(hidden: Boolean)

        /** Shows the checkout alert banner. */
        fun showCheckoutAlert()

        /** Hides the checkout alert banner. */
        fun hideCheckoutAlert()
    }

    /**
     * Reacts to the payment method chosen.
     */
    interface Presenter {
        fun attachView(v: View)

        fun setMethodPayNow()

        fun setMethodPayAtStore()
    }
}
