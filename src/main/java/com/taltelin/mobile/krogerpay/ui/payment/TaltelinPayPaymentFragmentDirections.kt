package com.taltelin.mobile.krogerpay.ui.payment

import android.os.Bundle
import androidx.navigation.NavDirections

import com.taltelin.mobile.R
import com.taltelin.mobile.TaltelinPayNavGraphDirections

/**
 * The actions of the payment code destination of taltelin_pay_nav_graph, with the graph's global
 * ones; only the companion functions are meant for use.
 */
class TaltelinPayPaymentFragmentDirections private constructor() {
  private data class NextAction(
    val referredText: String = "TaltelinPay",
    val feedback: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.next_action

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("referredText", this.referredText)
      result.putString("feedback", this.feedback)
      return result
    }
  }

  companion object {
    /** On to the feedback page, told it was opened from [referredText] with the [feedback] given. */
    fun nextAction(referredText: String = "TaltelinPay", feedback: String? = null): NavDirections =
      NextAction(referredText, feedback)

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
