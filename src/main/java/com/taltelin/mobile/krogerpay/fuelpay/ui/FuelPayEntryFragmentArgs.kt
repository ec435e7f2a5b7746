/*
 * Holds the entry screen's two navigation flags and converts them to and from a Bundle. Missing
 * values default to false in both directions.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FuelPayEntryFragmentArgs(
  public val showFuelCenterClosedOnEntry: Boolean = false,
  public val showErrorOnEntry: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones fromBundle reads, or the flags silently fall back to
    // false.
    result.putBoolean("showFuelCenterClosedOnEntry", this.showFuelCenterClosedOnEntry)
    result.putBoolean("showErrorOnEntry", this.showErrorOnEntry)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FuelPayEntryFragmentArgs {
      bundle.classLoader = FuelPayEntryFragmentArgs::class.java.classLoader
      val __showFuelCenterClosedOnEntry : Boolean
      // A missing key falls back to false, matching the constructor default; a bundle holding only
      // showErrorOnEntry=true yields (false, true).
      if (bundle.containsKey("showFuelCenterClosedOnEntry")) {
        __showFuelCenterClosedOnEntry = bundle.getBoolean("showFuelCenterClosedOnEntry")
      } else {
        __showFuelCenterClosedOnEntry = false
      }
      val __showErrorOnEntry : Boolean
      if (bundle.containsKey("showErrorOnEntry")) {
        __showErrorOnEntry = bundle.getBoolean("showErrorOnEntry")
      } else {
        __showErrorOnEntry = false
      }
      return FuelPayEntryFragmentArgs(__showFuelCenterClosedOnEntry, __showErrorOnEntry)
    }
  }
}
