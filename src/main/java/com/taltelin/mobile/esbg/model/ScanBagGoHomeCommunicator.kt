package com.taltelin.mobile.esbg.model

/**
 * What the Scan, Bag, Go home screen is asked to do by its view model.
 */
sealed class ScanBagGoHomeCommunicator {

    /**
     * Open the choice of how to finish the visit.
     *
     * @property isWeighPath the bag still holds items to weigh.
     * @property fromCheckout the choice was asked for from the checkout button.
     */
    data class ShowPaymentPath(val isWeighPath: Boolean, val fromCheckout: Boolean) : ScanBagGoHomeCommunicator()

    /**
     * Pause ([freezeScanner] true) or resume the camera preview.
     */
    data class FreezeScanner(val freezeScanner: Boolean) : ScanBagGoHomeCommunicator()

    /**
     * Put the camera scanner on screen.
     */
    object StartScanning : ScanBagGoHomeCommunicator()
}
