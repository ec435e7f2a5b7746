/*
 * Supplies the navigation directions out of the fuel pay selection screen. One local action goes
 * to the summary destination as an ActionOnlyNavDirections with no arguments. The other functions
 * hand off to the graph-wide TaltelinPayNavGraphDirections. Because the constructor is private,
 * callers reach these only through the companion.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.TaltelinPayNavGraphDirections
import com.taltelin.mobile.R

class FuelPaySelectionFragmentDirections private constructor() {
    companion object {
        fun actionFuelPaySummaryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_fuelPaySummaryFragment)
        
        fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()
        
        fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()
        
        fun toFuelEntry(
            showFuelCenterClosedOnEntry: Boolean = false,
            showErrorOnEntry: Boolean = false,
        ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(
            showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
            showErrorOnEntry = showErrorOnEntry
        )
        
        /**
         * Differs from toFuelEntry only in its default: the closed-center flag starts as true, so
         * a call with no arguments asks the entry screen to show its closed state.
         */
        fun toFuelEntryClosed(
            showFuelCenterClosedOnEntry: Boolean = true,
            showErrorOnEntry: Boolean = false,
        ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(
            showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
            showErrorOnEntry = showErrorOnEntry
        )
        
        fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
    }
}
