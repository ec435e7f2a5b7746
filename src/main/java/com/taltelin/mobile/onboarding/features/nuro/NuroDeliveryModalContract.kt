package com.taltelin.mobile.onboarding.features.nuro

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * The modal introducing autonomous delivery to customers of an enrolled store.
 */
interface NuroDeliveryModalContract {

    interface View {
        /**
         * Closes the modal for good: it is not shown again.
         */
        fun dismissDialog()
    }

    abstract class Presenter : AbstractPresenter<View>() {
        /**
         * The customer closed the modal.
         */
        abstract fun dismissClicked()
    }
}
