package com.taltelin.mobile.krogerpay.ui.pin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltelin.mobile.R
import com.taltelin.mobile.TaltelinPayNavGraphDirections

/**
 * The actions of the PIN entry destination of taltelin_pay_nav_graph, with the graph's global
 * ones; only the companion functions are meant for use.
 */
class TaltelinPayPinEntryFragmentDirections private constructor() {
  companion object {
    /** On to the payment code. */
    fun nextAction(): NavDirections = ActionOnlyNavDirections(R.id.next_action)

    fun toCreatePinFlow(pinSetUp: Boolean = true): NavDirections =
      TaltelinPayNavGraphDirections.toCreatePinFlow(pinSetUp)

    fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()

    fun toFuelEntry(
      showFuelCenterClosedOnEntry: Boolean = false,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(showFuelCenterClosedOnEntry, showErrorOnEntry)

    fun toFuelEntryClosed(
      showFuelCenterClosedOnEntry: Boolean = true,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(showFuelCenterClosedOnEntry, showErrorOnEntry)

    fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
  }
}
