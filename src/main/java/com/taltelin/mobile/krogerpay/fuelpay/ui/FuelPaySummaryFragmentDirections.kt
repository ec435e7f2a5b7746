/*
 * Builds the navigation actions that leave the fuel pay summary screen. Only the feedback action
 * has its own type here, holding its two arguments and packing them into a Bundle; the other
 * factories forward their arguments to the shared graph directions.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltelin.mobile.TaltelinPayNavGraphDirections
import com.taltelin.mobile.R

/**
 * Only the companion factories build these directions. All but the feedback action are delegated
 * to TaltelinPayNavGraphDirections.
 */
class FuelPaySummaryFragmentDirections private constructor() {
  /**
   * Equality comes from the two arguments, so two actions with the same text and feedback compare
   * equal.
   */
  private data class FeedbackAction(
    val referredText: String = "FuelPay",
    val feedback: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.feedback_action

    /**
     * Creates a new Bundle on each call; a null feedback is stored under its key as a null string.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("referredText", this.referredText)
        result.putString("feedback", this.feedback)
        return result
      }
  }

  companion object {
    fun feedbackAction(referredText: String = "FuelPay", feedback: String? = null): NavDirections =
        FeedbackAction(referredText, feedback)

    fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()

    fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()

    fun toFuelEntry(
      showFuelCenterClosedOnEntry: Boolean = false,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(showFuelCenterClosedOnEntry,
        showErrorOnEntry)

    /**
     * Same call shape as toFuelEntry, except that showFuelCenterClosedOnEntry defaults to true
     * here.
     */
    fun toFuelEntryClosed(
      showFuelCenterClosedOnEntry: Boolean = true,
      showErrorOnEntry: Boolean = false
    ): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(showFuelCenterClosedOnEntry,
        showErrorOnEntry)

    fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
  }
}
