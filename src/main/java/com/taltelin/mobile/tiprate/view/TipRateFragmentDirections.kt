/*
 * Builds the navigation directions for the four exits from the tip screen; each carries only an
 * action id and no arguments.
 */
package com.taltelin.mobile.tiprate.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.tiprate.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class TipRateFragmentDirections private constructor() {
  public companion object {
    public fun tipRateToTipRateOtherAction(): NavDirections =
        ActionOnlyNavDirections(R.id.tip_rate_to_tip_rate_other_action)

    public fun tipRateToReportProblemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.tip_rate_to_report_problem_fragment)

    public fun tipRateToReportPoorServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.tip_rate_to_report_poor_service_fragment)

    public fun tipRateToLeaveCommentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.tip_rate_to_leave_comments_fragment)
  }
}
