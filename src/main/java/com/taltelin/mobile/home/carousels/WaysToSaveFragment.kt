package com.taltelin.mobile.home.carousels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.util.KdsTabStyles
import com.taltelin.design.util.setStyle
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.home.carousels.adapters.WaysToSaveFragmentAdapter
import com.taltelin.mobile.home.carousels.domain.WaysToSaveState
import com.taltelin.mobile.home.carousels.domain.WaysToSaveViewState
import com.taltelin.mobile.home.carousels.viewmodels.WaysToSaveViewModel
import com.taltelin.mobile.toggle.Toggles

import javax.inject.Inject

/**
 * This fragment contains the tabbed layout that hosts the ways to save section of home
 */
class WaysToSaveFragment : CarouselFragment() {

    /**
     * The [ConfigurationComponent]
     */
    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    /**
     * toggles
     */
    @Inject
    internal lateinit var toggles: Toggles

    /**
     * The factory to provide the needed view model for the fragment
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * view model for this fragment.  This view model lives off the activity's scope so it is shared across
     * all fragments within this activity
     */
    private val waysToSaveViewModel: WaysToSaveViewModel by activityViewModels {
        // Activity-scoped, so every fragment in this activity sees the same state.
        viewModelFactory
    }

    /**
     * the adpater that manages the list of fragments in the carousels
     */
    private val waysToSaveAdapter: WaysToSaveFragmentAdapter by lazy {
        // Built on first use in onViewCreated. It uses childFragmentManager so the pages belong to
        // this fragment.
        WaysToSaveFragmentAdapter(requireContext(), childFragmentManager)
    }

    /**
     * hold the current state of the fragment
     */
    private var currentState = WaysToSaveState.LOADING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once in onCreate with the fragment as owner. LiveData delivers only once the
        // fragment is started, which is after onViewCreated has built the views, and redelivers
        // the latest value then.
        waysToSaveViewModel.stateLiveData.observe(this, Observer {
            handleState(it)
        })
    }

    /**
     * handle the the state changes of the fragment
     *
     * @param stateViewState the current [WaysToSaveViewState]
     */
    private fun handleState(stateViewState: WaysToSaveViewState?) {
        // A null emission is ignored and the previous state and button text are kept.
        stateViewState?.let {
            currentState = stateViewState.state
            setActionButtonText(it.actionText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPagerAdapter(waysToSaveAdapter)
        setHeaderText(getString(R.string.ways_to_save_title))
        setColors(view)
    }

    override fun onActionButtonClick() {
        // currentState starts as LOADING, so a click before the first emission opens nothing.
        when (currentState) {
            WaysToSaveState.COUPONS -> launchViewMore(CouponActivity::class.java)
            WaysToSaveState.WEEKLY_ADS -> launchViewMore(WeeklyAdCircularsActivity::class.java)
            //Any other state, such as loading, launches nothing
            else -> {}
        }
    }

    /**
     * Sets the layout colors
     */
    @Suppress("MagicNumber")
    private fun setColors(view: View) {
        requireView().findViewById<TextView>(R.id.header_text).setTextColor(
            view.context.getColorCompat(R.color.white)
        )

        requireView().findViewById<TextView>(R.id.carousel_action_button).setTextColor(
            view.context.getColorCompat(R.color.white)
        )

        requireView().findViewById<ImageView>(R.id.cta_arrow).setColorFilter(
            view.context.getColorCompat(R.color.white)
        )

        requireView().findViewById<TabLayout>(R.id.carousel_tabs).setStyle(KdsTabStyles.TAB_ON_COLOR_BACKGROUND)
        // TabLayout extends HorizontalScrollView, so this is the same view styled above. A color
        // resource passed to getDrawable gives a solid fill.
        requireView().findViewById<HorizontalScrollView>(R.id.carousel_tabs)
            .background =
            ContextCompat.getDrawable(
                requireContext(),
                R.color.kds_brand_color_taltelin_primary
            )
    }

    /**
     * launches the passed in class an view more activity
     */
    private fun launchViewMore(viewMoreClass: Class<out Activity>) {
        // The scenario is sent with the button's text as shown at click time, before the activity
        // starts.
        waysToSaveViewModel.sendStartNavigateScenario(
            currentState,
            requireView().findViewById<TextView>(R.id.carousel_action_button).text.toString()
        )
        startActivity(Intent(requireContext(), viewMoreClass))
    }

    override fun getLayoutId(): Int = R.layout.carousel_fragment_core

    override fun onPageViewerScrollStateChanged(state: Int) { }

    override fun onPageViewerScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) { }

    override fun onPageViewerSelected(position: Int) {
        // This local shadows the field. The field changes only when stateLiveData emits through
        // handleState, so the click target follows the view model rather than the page directly.
        val currentState = waysToSaveAdapter.getItemFromPosition(position)
        waysToSaveViewModel.onViewChanged(currentState)
    }

    companion object {

        const val FRAGMENT_TAG = "Ways_to_save_fragment_tag"

        @JvmStatic
        fun newInstance() =
            WaysToSaveFragment()
    }
}
