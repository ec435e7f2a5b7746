/*
 * Builds the NavDirections for leaving the tabbed onboarding screen. One action uses a local id.
 * The others forward to TaltelinPayNavGraphDirections with the same names and defaults as the
 * entry screen's directions, so both screens reach the shared routes in the same way.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltelin.mobile.TaltelinPayNavGraphDirections
import com.taltelin.mobile.R

class FuelPayOnBoardingTabbedFragmentDirections private constructor() {
  companion object {
    /**
     * This is the one action local to this screen. The others route through
     * TaltelinPayNavGraphDirections.
     */
    fun toFuelPumpFromOnBoarding(): NavDirections = ActionOnlyNavDirections(R.id.to_fuel_pump_from_on_boarding)

    fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()

    fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()

    /**
     * Both flags default to false, which opens fuel entry in its normal state.
     */
    fun toFuelEntry(
      showFuelCenterClosedOnEntry: Boolean = false,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(
      showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
      showErrorOnEntry = showErrorOnEntry
    )

    /**
     * Only showFuelCenterClosedOnEntry defaults to true here. Passing false gives the same flags
     * as toFuelEntry's defaults, but through a different graph action.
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
