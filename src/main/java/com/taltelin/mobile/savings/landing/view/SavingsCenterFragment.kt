/*
 * Builds the Savings Center screen. It hosts coupon and weekly ads child fragments, plus a cash
 * back child behind a feature toggle, and drives an education banner whose content depends on
 * toggles and sign-in state. Two view models come from the injected factory:
 * SavingsCenterViewModel supplies annual savings, toggles, auth checks, page analytics and a
 * navigation flow, while the education view model sends the banner click analytic. onViewCreated
 * refreshes the balance, subscribes to navigation and balance updates, mounts the children, styles
 * the banner and asks the ship helper to show its dialog. onResume refreshes the balance, logs the
 * page view and restyles the banner.
 */
package com.taltelin.mobile.savings.landing.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.coupon.cashback.savings.view.SavingsCenterCashBackFragment
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding
import com.taltelin.mobile.coupon.savings.view.SavingsCenterCouponFragment
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel
import com.taltelin.mobile.savings.landing.service.SavingsCenterShipUtil
import com.taltelin.mobile.savings.landing.vm.SavingsCenterViewModel
import com.taltelin.mobile.toggle.Toggle
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * SavingsCenterFragment is the top level fragment for the Savings Center. It displays the coupons
 * component of the fragment, as well as the My Weekly Ads section
 */
class SavingsCenterFragment : AbstractFragment() {

    @Inject
    lateinit var featureOnboarding: FeatureOnboarding

    /**
     * Only used to show its dialog through this fragment's fragment manager once the view is
     * created.
     */
    @Inject
    lateinit var savingsCenterShipUtil: SavingsCenterShipUtil

    /**
     * Both view model delegates below build through this factory on first access, so injection
     * must be done before onViewCreated touches them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val savingsCenterViewModel: SavingsCenterViewModel by viewModels {
        viewModelFactory
    }

    private val savingsEducationViewModel: SavingsCenterEducationViewModel by viewModels {
        viewModelFactory
    }

    private val cashBackFragment: SavingsCenterCashBackFragment by lazy { SavingsCenterCashBackFragment() }

    /**
     * Collapses the app bar and then scrolls down to the cash back container. Each lookup is
     * null-safe, so a missing activity, app bar, scroll view or container makes the whole call a
     * no-op. requireView throws if the fragment has no view yet.
     */
    internal fun scrollToCashBack() {
        activity?.let { activity ->
            activity.findViewById<AppBarLayout>(R.id.savings_center_app_bar)?.let { appBarLayout ->
                requireView().findViewById<NestedScrollView>(R.id.savings_center_scroll_view)
                    ?.startNestedScroll(SCROLL_AXIS_VERTICAL)
                // Offers a vertical pre-scroll equal to the app bar height (for example 200 px) to
                // the nested scroll parent so it can collapse the app bar.
                requireView().findViewById<NestedScrollView>(R.id.savings_center_scroll_view)
                    ?.dispatchNestedPreScroll(0, appBarLayout.height, null, null)
                // Reports zero consumed and unconsumed distance, with an offset array of 0 and
                // minus the app bar height.
                requireView().findViewById<NestedScrollView>(R.id.savings_center_scroll_view)
                    ?.dispatchNestedScroll(0, 0, 0, 0, intArrayOf(0, -appBarLayout.height))
                // Scrolls so the scroll position equals the container's bottom edge; a bottom of
                // 1500 px targets scrollY 1500, which NestedScrollView clamps to its range.
                requireView().findViewById<FrameLayout>(R.id.savings_center_cash_back_fragment)
                    ?.bottom?.let { cashbackBottom ->
                    requireView().findViewById<NestedScrollView>(R.id.savings_center_scroll_view)
                        ?.smoothScrollTo(0, cashbackBottom)
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_savings_center

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savingsCenterViewModel.refreshAnnualSavings()

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Every
        // emission opens the education screen, and the emitted value is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            savingsCenterViewModel.navigationFlow.collect {
                navigateToSavingsEducation()
            }
        }

        // Rewrites the banner title each time the balance LiveData changes, replacing the fallback
        // amount set in updateSavingsEducationBanner.
        savingsCenterViewModel.annualSavingsBalance.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.savings_education_banner_title).text =
                view.context.getString(
                    SavingsR.string.savings_center_education_navigation_banner_title_signed_in, it
                )
        })

        // The children are mounted before the banner is styled.
        setupFragments()
        updateSavingsEducationBanner()

        // The dialog is skipped when the fragment has no fragment manager.
        this.fragmentManager?.let { fragmentManager ->
            savingsCenterShipUtil.displayDialog(fragmentManager)
        }
    }

    /**
     * Runs on every return to the screen, so the balance, the page analytic and the banner reflect
     * toggle or sign-in changes made while paused.
     */
    override fun onResume() {
        super.onResume()
        savingsCenterViewModel.refreshAnnualSavings()
        savingsCenterViewModel.firePageLoadAnalytic(AnalyticsPageName.SavingsCenter.Savings)
        updateSavingsEducationBanner()
    }

    /**
     * Reads the toggle and auth state again on each call, so the banner can switch between its
     * signed-in and signed-out looks. requireView means it must only run while the view exists.
     */
    private fun updateSavingsEducationBanner() {
        requireView().findViewById<CardView>(R.id.savings_center_education_banner).isVisible =
            savingsCenterViewModel.toggles.get(Toggle.SavingsEducation).isEnabled

        requireView().findViewById<CardView>(R.id.savings_center_education_banner).setOnClickListener {
            savingsCenterViewModel.onSavingsCenterEducationBannerClicked()
        }

        // Does nothing further when the fragment is not attached to a context.
        context?.let { context ->

            if (savingsCenterViewModel.checkAuthentication()) {
                requireView().findViewById<ImageView>(R.id.savings_education_banner_image).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.savings_center_kroji_signed_in))
                }
                // Until the balance LiveData has a value, the title is formatted with the literal
                // "$0.00".
                requireView().findViewById<TextView>(R.id.savings_education_banner_title).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_title_signed_in,
                        savingsCenterViewModel.annualSavingsBalance.value
                            ?: "$0.00"
                    )
                }
                requireView().findViewById<TextView>(R.id.savings_education_banner_content).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_content_signed_in
                    )
                }
                requireView().findViewById<TextView>(R.id.savings_education_banner_navigation).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_link_signed_in
                    )
                }
            } else {
                requireView().findViewById<ImageView>(R.id.savings_education_banner_image).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.savings_center_kroji_signed_out))
                }
                requireView().findViewById<TextView>(R.id.savings_education_banner_title).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_title_signed_out
                    )
                }
                requireView().findViewById<TextView>(R.id.savings_education_banner_content).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_content_signed_out
                    )
                }
                requireView().findViewById<TextView>(R.id.savings_education_banner_navigation).apply {
                    text = context.getString(
                        SavingsR.string.savings_center_education_navigation_banner_link_signed_out
                    )
                }
            }
        }
    }

    /**
     * Creates fresh coupon and weekly ads instances on every call. The replace transactions swap
     * out whatever those containers held before.
     */
    private fun setupFragments() {
        val couponFragment = SavingsCenterCouponFragment()
        val weeklyAdsFragment = SavingsCenterWeeklyAdsFragment()

        swapFragment(R.id.savings_center_coupons_fragment, couponFragment)
        swapFragment(R.id.savings_center_weekly_ads_fragment, weeklyAdsFragment)

        // The cash back container is made visible before its fragment is added. The same lazily
        // created cashBackFragment instance is reused on each call.
        if (savingsCenterViewModel.toggles.get(Toggle.CouponsCashBack).isEnabled) {
            requireView().findViewById<FrameLayout>(R.id.savings_center_cash_back_fragment).apply {
                visibility = View.VISIBLE
            }
            swapFragment(
                com.bakersplus.mobile.R.id.savings_center_cash_back_fragment,
                cashBackFragment
            )
        }

        // A click sends the start-navigate analytic with the ways-to-save usage context, and only
        // then starts the education activity.
        requireView().findViewById<CardView>(R.id.savings_center_education_banner).setOnClickListener {
            savingsEducationViewModel.sendStartNavigateScenario(
                AnalyticsPageName.SavingsCenter.Savings,
                ComponentName.Savings,
                UsageContext.Custom(WAYS_TO_SAVE),
                StartNavigateExitApp.IsNotLeavingApp
            )
            startActivity(Intent(requireContext(), SavingsCenterEducationActivity::class.java))
            // The education screen slides in from the bottom while the hold animation keeps this
            // screen in place.
            @Suppress("DEPRECATION")
            activity?.overridePendingTransition(
                R.anim.slide_in_bottom_to_top,
                SavingsR.anim.hold
            )
        }
    }

    /**
     * Uses the child fragment manager, so the children follow this fragment's lifecycle. commit
     * schedules the transaction instead of running it at once.
     */
    private fun swapFragment(containerViewId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            replace(containerViewId, fragment)
            commit()
        }
    }

    /**
     * Called for each navigation flow emission. requireContext throws if the fragment is detached.
     */
    fun navigateToSavingsEducation() {
        val context = requireContext()
        startActivity(SavingsCenterEducationActivity.newInstance(context))
    }

    companion object {
        /**
         * Passed as the custom usage context on the banner click analytic.
         */
        private const val WAYS_TO_SAVE = "ways to save"

        /**
         * Returns a new fragment with no arguments.
         */
        fun build(): SavingsCenterFragment {
            return SavingsCenterFragment()
        }
    }
}
