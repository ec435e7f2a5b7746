/*
 * Builds the NavDirections for leaving the fuel entry screen. Three actions wrap local action ids
 * in ActionOnlyNavDirections. The rest forward to TaltelinPayNavGraphDirections, so graph-level
 * routes can be reached under this screen's name.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltelin.mobile.TaltelinPayNavGraphDirections
import com.taltelin.mobile.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class FuelPayEntryFragmentDirections private constructor() {
  companion object {
    fun goToQrCode(): NavDirections = ActionOnlyNavDirections(R.id.go_to_qr_code)

    fun goToFuelPump(): NavDirections = ActionOnlyNavDirections(R.id.go_to_fuel_pump)

    fun goToFuelPayOnBoarding(): NavDirections = ActionOnlyNavDirections(R.id.go_to_fuel_pay_on_boarding)
    fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()

    fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()

    /**
     * Both flags default to false, so a bare call opens the entry screen with neither the closed
     * state nor the error state.
     */
    fun toFuelEntry(
      showFuelCenterClosedOnEntry: Boolean = false,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(
      showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
      showErrorOnEntry = showErrorOnEntry
    )

    /**
     * Differs from toFuelEntry only in defaulting showFuelCenterClosedOnEntry to true; callers can
     * still override either flag.
     */
    fun toFuelEntryClosed(
      showFuelCenterClosedOnEntry: Boolean = true,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(
      showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
      showErrorOnEntry = showErrorOnEntry
    )

    fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
  }
}
