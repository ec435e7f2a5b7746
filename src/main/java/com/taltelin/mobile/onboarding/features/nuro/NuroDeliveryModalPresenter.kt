package com.taltelin.mobile.onboarding.features.nuro

import javax.inject.Inject

/**
 * Presenter of the autonomous delivery modal.
 */
class NuroDeliveryModalPresenter @Inject constructor() : NuroDeliveryModalContract.Presenter() {

    /**
     * Closing the modal dismisses it through the attached view, which remembers the choice.
     * Nothing happens while no view is attached.
     */
    override fun dismissClicked() {
        view?.dismissDialog()
    }
}
