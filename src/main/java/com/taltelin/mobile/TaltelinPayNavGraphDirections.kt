/*
 * Builds the NavDirections for the pay graph's global actions, and only through the companion's
 * factory functions, since the constructor and the argument classes are private. An action with
 * arguments returns a data class that puts each boolean into a Bundle under that argument's name.
 * An action without arguments returns an ActionOnlyNavDirections that carries just the action id.
 * ToFuelEntry and ToFuelEntryClosed hold the same two arguments and differ only in action id and
 * in the default of showFuelCenterClosedOnEntry.
 */
package com.taltelin.mobile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of taltelin_pay_nav_graph, in the form of Safe Args' generated directions:
 * every screen of the graph can take them.
 */
class TaltelinPayNavGraphDirections private constructor() {
  private data class ToCreatePinFlow(
    val pinSetUp: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_create_pin_flow

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("pinSetUp", this.pinSetUp)
      return result
    }
  }

  private data class ToFuelEntry(
    val showFuelCenterClosedOnEntry: Boolean = false,
    val showErrorOnEntry: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_fuel_entry

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showFuelCenterClosedOnEntry", this.showFuelCenterClosedOnEntry)
      result.putBoolean("showErrorOnEntry", this.showErrorOnEntry)
      return result
    }
  }

  private data class ToFuelEntryClosed(
    val showFuelCenterClosedOnEntry: Boolean = true,
    val showErrorOnEntry: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_fuel_entry_closed

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showFuelCenterClosedOnEntry", this.showFuelCenterClosedOnEntry)
      result.putBoolean("showErrorOnEntry", this.showErrorOnEntry)
      return result
    }
  }

  companion object {
    /**
     * pinSetUp defaults to true, so toCreatePinFlow() with no argument puts pinSetUp = true into
     * the Bundle.
     */
    fun toCreatePinFlow(pinSetUp: Boolean = true): NavDirections = ToCreatePinFlow(pinSetUp)

    fun toFuelPump(): NavDirections = ActionOnlyNavDirections(R.id.to_fuel_pump)

    fun toFuelEntry(
      showFuelCenterClosedOnEntry: Boolean = false,
      showErrorOnEntry: Boolean = false
    ): NavDirections = ToFuelEntry(showFuelCenterClosedOnEntry, showErrorOnEntry)

    /**
     * Here showFuelCenterClosedOnEntry defaults to true, while toFuelEntry defaults it to false,
     * so toFuelEntryClosed() asks the entry screen to show the closed state and toFuelEntry() does
     * not.
     */
    fun toFuelEntryClosed(
      showFuelCenterClosedOnEntry: Boolean = true,
      showErrorOnEntry: Boolean = false
    ): NavDirections = ToFuelEntryClosed(showFuelCenterClosedOnEntry, showErrorOnEntry)

    fun toFuelOnBoarding(): NavDirections = ActionOnlyNavDirections(R.id.to_fuel_on_boarding)
  }
}
