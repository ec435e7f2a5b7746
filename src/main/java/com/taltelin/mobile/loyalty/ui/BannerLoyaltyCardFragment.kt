/*
 * Shows the loyalty card as a two-page swipeable pager with matching tabs. The pager adapter is
 * built in onCreate on the child fragment manager, so it exists before onViewCreated attaches it
 * to the pager and links the tab layout. A page-change listener then reports analytics through the
 * view model shared with the host activity, but only when the info page is selected. Each resume
 * sets the app bar title through the same view model.
 */
package com.taltelin.mobile.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment that displays the contents of the banner Loyalty program
 */
class BannerLoyaltyCardFragment : AbstractFragment() {

    companion object {
        /**
         * Must stay equal to the adapter's info-page position (1); if they differ, the analytics
         * fire for the barcode page instead.
         */
        const val PLUS_CARD_INFO_PAGE = 1
        /**
         * Custom usage context sent with the navigate analytics event when the info page is
         * selected.
         */
        const val ANALYTICS_HOW_IT_WORKS = "how it works"

        fun build() = BannerLoyaltyCardFragment()
        const val TAG = "BannerLoyaltyCardFragment"
    }

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the host activity, so state such as the app bar title is shared
     * with it. The lazy delegate reads viewModelFactory only on first access, so injection must
     * have happened before any lifecycle callback touches viewModel.
     */
    private val viewModel: BannerLoyaltyCardViewModel by activityViewModels { viewModelFactory }
    private lateinit var pagerAdapter: BannerLoyaltyCardPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child fragment manager is used so the page fragments belong to this fragment and are
        // torn down with it. Creating the adapter here guarantees the lateinit is set before
        // onViewCreated uses it.
        pagerAdapter = BannerLoyaltyCardPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        // Return the custom view
        return inflater.inflate(R.layout.banner_loyalty_card_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listener is added, and the adapter starts on page 0, so attaching the
        // adapter reports no info-page selection.
        updateViewPager()

        requireView().findViewById<ViewPager>(R.id.loyalty_card_pager).apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Do nothing, not appropriate for this implementation
                }

                // Selecting page 0 sends nothing. Swiping 0 to 1 to 0 to 1 sends the pair of
                // analytics events twice.
                override fun onPageSelected(position: Int) {
                    // onPageSelected fires once each time a page becomes the selected one.
                    if (position == PLUS_CARD_INFO_PAGE) {
                        // Both events go out together: first the navigate event with the custom
                        // context, then the page view for the info page.
                        viewModel.fireNavigateAnalyticsScenario(
                            AnalyticsPageName.Account.PlusCard,
                            ComponentName.PlusCard,
                            UsageContext.Custom(ANALYTICS_HOW_IT_WORKS)
                        )
                        viewModel.firePageViewAnalyticsScenario(
                            InitAppScenario(AnalyticsPageName.Account.PlusCardInfo)
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Do nothing, not appropriate for this implementation
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not only on creation, so the title is restored after another screen
        // in the same activity changes it.
        viewModel.setAppBarTitle(com.taltelin.mobile.loyalty.R.string.loyalty_plus_card)
    }

    private fun updateViewPager() {
        // Uses requireView, so this must only be called after onCreateView has returned a view, as
        // it is from onViewCreated.
        val viewPager = requireView().findViewById<ViewPager>(R.id.loyalty_card_pager)
        val tabLayout = requireView().findViewById<TabLayout>(R.id.loyalty_card_tl)
        setUpCardViewPager(viewPager, tabLayout, pagerAdapter)
    }

    /**
     * Sets up the view pager for the loyalty card to display the barcode and plus card info
     */
    private fun setUpCardViewPager(
        viewPager: ViewPager,
        tabLayout: TabLayout,
        pagerAdapter: PagerAdapter
    ) {
        viewPager.adapter = pagerAdapter
        // Builds one tab for each adapter page, using getPageTitle as the label, and keeps tab
        // selection and pager position in sync.
        tabLayout.setupWithViewPager(viewPager)
    }
}
