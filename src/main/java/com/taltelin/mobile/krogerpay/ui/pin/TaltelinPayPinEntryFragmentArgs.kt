package com.taltelin.mobile.krogerpay.ui.pin

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the PIN entry destination: [pinSetUp] is true while a new PIN is being set up
 * (the create-PIN flow), false (the default) when the customer enters their PIN.
 */
public data class TaltelinPayPinEntryFragmentArgs(
  public val pinSetUp: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("pinSetUp", this.pinSetUp)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TaltelinPayPinEntryFragmentArgs {
      bundle.classLoader = TaltelinPayPinEntryFragmentArgs::class.java.classLoader
      val __pinSetUp: Boolean = if (bundle.containsKey("pinSetUp")) bundle.getBoolean("pinSetUp") else false
      return TaltelinPayPinEntryFragmentArgs(__pinSetUp)
    }
  }
}
