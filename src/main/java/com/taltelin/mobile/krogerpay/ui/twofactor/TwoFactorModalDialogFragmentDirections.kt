/*
 * Exposes static navigation actions for the two-factor modal, each returning a NavDirections built
 * by the shared pay navigation graph rather than defining its own.
 */
package com.taltelin.mobile.krogerpay.ui.twofactor

import androidx.navigation.NavDirections
import com.taltelin.mobile.TaltelinPayNavGraphDirections

/**
 * Delegates each destination to TaltelinPayNavGraphDirections; this class only forwards arguments.
 */
class TwoFactorModalDialogFragmentDirections private constructor() {
  companion object {
    fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()

    fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()

    /**
     * Both flags default to false and are passed through unchanged.
     */
    fun toFuelEntry(showFuelCenterClosedOnEntry: Boolean = false, showErrorOnEntry: Boolean =
        false): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(showFuelCenterClosedOnEntry,
        showErrorOnEntry)

    /**
     * Same parameters as toFuelEntry, but showFuelCenterClosedOnEntry defaults to true and a
     * separate graph action is returned.
     */
    fun toFuelEntryClosed(showFuelCenterClosedOnEntry: Boolean = true, showErrorOnEntry: Boolean =
        false): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(showFuelCenterClosedOnEntry,
        showErrorOnEntry)

    fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
  }
}
