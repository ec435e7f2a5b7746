package com.taltelin.mobile.krogerpay.viewmodel

/**
 * What the PIN entry screen shows or does next, sent once each by [PinEntryViewModel].
 */
sealed class PinEntryNavEvent {
    /** Offer the fingerprint instead of the PIN. */
    object FingerPrintAuth : PinEntryNavEvent()

    /** A PIN was just created: offer to use the fingerprint from now on. */
    object FingerPrintEnrollment : PinEntryNavEvent()

    /** Ask for a new PIN; [isNewUser] when the customer never had one. */
    data class CreatePin(val isNewUser: Boolean) : PinEntryNavEvent()

    /** The repeated new PIN differed from the first: creation starts over. */
    object PinMismatch : PinEntryNavEvent()

    /** Ask for the new PIN a second time. */
    object PinReEnter : PinEntryNavEvent()

    /** The PIN is right (or was just created). */
    object PinSuccess : PinEntryNavEvent()

    /** Ask for the customer's PIN. */
    object EnterPin : PinEntryNavEvent()

    /** Too many wrong PINs: the PIN has to be created again. */
    object MaxAttemptAlert : PinEntryNavEvent()

    /** The PIN entered is wrong. */
    object WrongPinAlert : PinEntryNavEvent()
}
