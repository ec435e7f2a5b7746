/*
 * Builds the onboarding screen in code, with no layout file: a pager that fills the free height, a
 * tab row tied to it, and a continue button. The pager's current page goes to the continue
 * handler. That handler marks the onboarding as seen in the activity-shared view model, reports
 * the page, and then navigates. The mediator is created with the view and detached with it.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taltelin.mobile.R
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * How paying at the pump works: the onboarding pages in a swipeable pager with a dot per page,
 * and a button that ends the onboarding and goes on to choosing a pump.
 */
class FuelPayOnBoardingTabbedFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var fuelPayAnalytics: FuelPayAnalytics

  private val fuelPayViewModel: FuelPayViewModel by activityViewModels { viewModelFactory }

  private var tabLayoutMediator: TabLayoutMediator? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val context = inflater.context
    val pager = ViewPager2(context).apply {
      // Views without an id save no state, so this generated id is what lets the pager keep its
      // page when the view is recreated.
      id = View.generateViewId()
      // Passing childFragmentManager and this fragment's lifecycle makes this fragment, not the
      // activity, own the page fragments.
      adapter = FuelPayOnBoardingPagerAdapter(context, childFragmentManager, lifecycle)
    }
    val dots = TabLayout(context)
    val continueButton = Button(context).apply {
      setText(R.string.common_continue)
      setOnClickListener { onContinue(pager.currentItem) }
    }
    // The empty callback sets no text or icon on any tab. Attaching fills the tab row from the
    // pager's adapter and keeps it in step with swipes.
    tabLayoutMediator = TabLayoutMediator(dots, pager) { _, _ -> }.also { it.attach() }

    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      // A height of 0 with weight 1 gives the pager whatever height the tab row and button leave
      // over.
      addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
      addView(dots, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      addView(continueButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
  }

  override fun onDestroyView() {
    // Detaching removes the mediator's listeners from the pager and adapter; without it, the
    // destroyed view would stay referenced.
    tabLayoutMediator?.detach()
    tabLayoutMediator = null
    super.onDestroyView()
  }

  /**
   * The onboarding is seen once: it is recorded, reported with the page the customer left it
   * on, and the pump choice replaces it.
   */
  private fun onContinue(position: Int) {
    fuelPayViewModel.setHasSeenOnBoarding()
    fuelPayAnalytics.fireOnBoardingStartNavigate(
      FuelPayOnBoardingPageType.fromPosition(position).analyticsPageName,
      CONTINUE_USAGE_CONTEXT,
      position
    )
    findNavController().navigate(FuelPayOnBoardingTabbedFragmentDirections.toFuelPumpFromOnBoarding())
  }

  private companion object {
    const val CONTINUE_USAGE_CONTEXT = "continue"
  }
}
