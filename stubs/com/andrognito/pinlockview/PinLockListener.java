// Stand-in for the PinLockView library (com.andrognito.pinlockview), which no reachable registry
// serves: what a PinLockView tells about the PIN being entered.
package com.andrognito.pinlockview;

/**
 * Told by {@link PinLockView} as the PIN is entered.
 */
public interface PinLockListener {
    /** All digits of the PIN have been entered. */
    void onComplete(String pin);

    /** The last digit has been deleted, leaving the PIN empty. */
    void onEmpty();

    /** A digit was added or deleted; {@code intermediatePin} is the PIN so far. */
    void onPinChange(int pinLength, String intermediatePin);
}
