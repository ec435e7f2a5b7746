/*
 * Shows one page of the onboarding pager. The page index stored in the fragment's arguments is
 * mapped to a FuelPayOnBoardingPageType, whose image, title and body fill the bound views. On the
 * first resume, that page's analytics name is sent once. onViewCreated must run before onResume,
 * because onResume reads the lateinit page type that onViewCreated sets.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.View

import com.taltelin.mobile.databinding.FragmentFuelPayOnBoardingContentBinding
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.ui.ViewBindingFragment

import javax.inject.Inject

/**
 * FuelPayOnBoardingContentFragment is the fragment for a single page of the view pager displayed
 * in the onboarding experience.
 *
 * See also [FuelPayOnBoardingPagerAdapter]
 */
class FuelPayOnBoardingContentFragment :
  ViewBindingFragment<FragmentFuelPayOnBoardingContentBinding>(
    FragmentFuelPayOnBoardingContentBinding::inflate
  ) {

  @Inject
  lateinit var fuelPayAnalytics: FuelPayAnalytics

  /**
   * Assigned in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var onBoardingPageType: FuelPayOnBoardingPageType
  /**
   * Keeps the analytics event from firing again when this same fragment instance is resumed a
   * second time. A recreated fragment starts at false again.
   */
  private var initAppAnalyticSent: Boolean = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)

    // Missing arguments fall back to page 0, and an index outside 0..3 makes fromPosition throw.
    val position = arguments?.getInt(ARG_POS) ?: 0
    onBoardingPageType = FuelPayOnBoardingPageType.fromPosition(position)

    fuelPayOnBoardingImage.setImageResource(onBoardingPageType.pageImage)
    fuelPayOnBoardingTitle.text = getString(onBoardingPageType.titleText)
    fuelPayOnBoardingBody.text = getString(onBoardingPageType.bodyText)
  }

  override fun onResume() {
    super.onResume()

    if (initAppAnalyticSent.not()) {
      initAppAnalyticSent = true

      fuelPayAnalytics.fireOnBoardingInit(onBoardingPageType.analyticsPageName)
    }
  }

  companion object {
    private const val ARG_POS = "ARG_POS"

    /**
     * Lets callers write FuelPayOnBoardingContentFragment(position). The index is stored in the
     * arguments Bundle, so it is still there when the fragment is recreated.
     */
    operator fun invoke(position: Int) = FuelPayOnBoardingContentFragment().apply {
      arguments = Bundle().apply {
        putInt(ARG_POS, position)
      }
    }
  }
}
