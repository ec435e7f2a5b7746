package com.taltelin.mobile.chooseDestiny.domain

/**
 * Represents the view flow for this screen
 */
sealed class ChooseDestinyView {
    /**
     * Singleton states carry no data and are compared by identity. Only Success holds a value.
     */
    object Initial : ChooseDestinyView()

    object PhysicalCard : ChooseDestinyView()

    object VirtualCard : ChooseDestinyView()

    object Address : ChooseDestinyView()

    /**
     * Represents the failed due to max attempts state
     *
     */
    object FailedMaxAttempts : ChooseDestinyView()
    object AddressListView : ChooseDestinyView()

    /**
     * Represents the success state, telling whether a virtual card was chosen
     */
    data class Success(val isVirtualCard: Boolean) : ChooseDestinyView()
}
