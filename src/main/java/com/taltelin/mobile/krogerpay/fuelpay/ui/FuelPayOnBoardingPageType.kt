/*
 * Maps each onboarding pager position to the title string, body string, drawable and analytics
 * page name for that page. The content fragment calls fromPosition with its stored index, then
 * reads these properties to fill its views and to fire its analytics event. Positions 0 to 3 must
 * agree with the pager adapter's ON_BOARDING_ITEM_COUNT of 4, or swiping reaches a position that
 * throws.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * Models different pages in the onboarding, with links to associated page analytics.
 */
enum class FuelPayOnBoardingPageType(
  @StringRes val titleText: Int,
  @StringRes val bodyText: Int,
  @DrawableRes val pageImage: Int,
  val analyticsPageName: AnalyticsPageName
) {
  /**
   * Position 0, the first page the pager shows.
   */
  SCAN_SCREEN(
    R.string.fuel_on_boarding_scan_title,
    R.string.fuel_on_boarding_scan_body,
    R.drawable.fuel_pay_on_boarding_scan,
    AnalyticsPageName.TaltelinPay.TaltelinFuelEducationPayAtThePump
  ),
  REWARDS_SCREEN(
    R.string.fuel_on_boarding_rewards_title,
    R.string.fuel_on_boarding_rewards_body,
    R.drawable.fuel_pay_on_boarding_rewards,
    AnalyticsPageName.TaltelinPay.TaltelinFuelEducationSummary
  ),
  GRADE_SCREEN(
    R.string.fuel_on_boarding_grade_title,
    R.string.fuel_on_boarding_grade_body,
    R.drawable.fuel_pay_on_boarding_grade,
    AnalyticsPageName.TaltelinPay.TaltelinFuelEducationChoices
  ),
  RECEIPT_SCREEN(
    R.string.fuel_on_boarding_receipt_title,
    R.string.fuel_on_boarding_receipt_body,
    R.drawable.fuel_pay_on_boarding_receipt,
    AnalyticsPageName.TaltelinPay.TaltelinFuelEducationReceipt
  );

  companion object {
    /**
     * Positions are matched explicitly, not by ordinal, so reordering the entries does not change
     * which page appears where. Any other value, such as 4 or -1, throws IllegalStateException.
     */
    fun fromPosition(position: Int): FuelPayOnBoardingPageType {
      return when (position) {
        0 -> SCAN_SCREEN
        1 -> REWARDS_SCREEN
        2 -> GRADE_SCREEN
        3 -> RECEIPT_SCREEN
        else -> throw IllegalStateException("Illegal pager position - this pager has 4 pages.")
      }
    }
  }
}
