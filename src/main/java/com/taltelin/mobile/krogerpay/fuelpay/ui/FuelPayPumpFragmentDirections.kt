package com.taltelin.mobile.krogerpay.fuelpay.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltelin.mobile.TaltelinPayNavGraphDirections
import com.taltelin.mobile.R

/**
 * Not instantiable; callers use only the companion functions, most of which delegate to
 * TaltelinPayNavGraphDirections.
 */
class FuelPayPumpFragmentDirections private constructor() {
    /**
     * toFuelEntry and toFuelEntryClosed differ in the action they call and in the default for
     * showFuelCenterClosedOnEntry (false versus true); explicit arguments override either default.
     */
    companion object {
        /**
         * Directions to navigate to the create PIN flow
         */
        fun toCreatePinFlow(): NavDirections =
            TaltelinPayNavGraphDirections.toCreatePinFlow()

        /**
         * Directions to navigate to the fuel pump screen
         */
        fun toFuelPump(): NavDirections =
            TaltelinPayNavGraphDirections.toFuelPump()

        /**
         * Directions to navigate to FuelEntryFragment
         * @param showFuelCenterClosedOnEntry - Boolean to display the fuel center closed state
         * @param showErrorOnEntry - Boolean to display error state
         */
        fun toFuelEntry(
            showFuelCenterClosedOnEntry: Boolean = false,
            showErrorOnEntry: Boolean = false
        ): NavDirections =
                TaltelinPayNavGraphDirections.toFuelEntry(
                        showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
                        showErrorOnEntry = showErrorOnEntry
                )

        /**
         * Directions to navigate to FuelEntryFragment
         * @param showFuelCenterClosedOnEntry - Boolean to display the fuel center closed state
         * @param showErrorOnEntry - Boolean to display error state
         */
        fun toFuelEntryClosed(
            showFuelCenterClosedOnEntry: Boolean = true,
            showErrorOnEntry: Boolean = false
        ): NavDirections =
            TaltelinPayNavGraphDirections.toFuelEntryClosed(
                showFuelCenterClosedOnEntry = showFuelCenterClosedOnEntry,
                showErrorOnEntry = showErrorOnEntry
            )

        /**
         * Directions to navigate to the fuel onboarding flow
         */
        fun toFuelOnBoarding(): NavDirections =
            TaltelinPayNavGraphDirections.toFuelOnBoarding()

        /**
         * Unlike the others, this builds an action with no arguments from its own id instead of
         * delegating; the pump screen uses it to move on once a pump is chosen.
         */
        fun actionFuelPaySelectionFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fuelPaySelectionFragment)
    }
}
