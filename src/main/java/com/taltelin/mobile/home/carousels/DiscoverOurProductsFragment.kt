/*
 * Runs a carousel of discover-products pages whose header and action button follow a state held in
 * a view model. Selecting a page maps its position to a state through the adapter and passes it to
 * the view model. The view model's LiveData then feeds that state back into handleState, which
 * updates the button text and the header. The action button opens favorites or sale items
 * depending on the latest state.
 */
package com.taltelin.mobile.home.carousels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.home.carousels.adapters.DiscoverProductsFragmentAdapter
import com.taltelin.mobile.home.carousels.domain.DiscoverOurProductState
import com.taltelin.mobile.home.carousels.viewmodels.DiscoverOurProductsViewModel
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

/**
 * A Carousel showing the new Discover Our Products Fragments.
 */
class DiscoverOurProductsFragment : CarouselFragment() {

    @Inject
    internal lateinit var toggles: Toggles

    /**
     * Both injected fields must be set before the view model or the adapter is first read, since
     * each is created lazily from them.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val discoverViewModel: DiscoverOurProductsViewModel by viewModels { viewModelFactory }

    /**
     * First built during the base onViewCreated, when its initial onPageViewerSelected(0) asks the
     * adapter for page 0's state.
     */
    private val discoverAdapter: DiscoverProductsFragmentAdapter by lazy {
        DiscoverProductsFragmentAdapter(
            requireContext(),
            toggles,
            childFragmentManager
        )
    }

    private var currentState: DiscoverOurProductState = DiscoverOurProductState.LOADING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, so each state the view model emits runs
        // handleState.
        discoverViewModel.stateLiveData.observe(this) { handleState(it) }
    }

    private fun handleState(state: DiscoverOurProductState) {
        // Ensure we save to our copy of current state
        currentState = state
        setActionButtonText(state.actionTextRes)
        updateTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the adapter also makes the offscreen limit equal to the page count, so every
        // page stays loaded.
        setViewPagerAdapter(discoverAdapter)
    }

    override fun onActionButtonClick() {
        // Reads the view model's latest value; LOADING or any other state makes the click do
        // nothing.
        when (discoverViewModel.stateLiveData.value) {
            DiscoverOurProductState.START_MY_CART ->
                launchViewMore(FavoritesActivity::class.java)
            DiscoverOurProductState.SALES_ITEM ->
                launchViewMore(YellowTagItemsActivity::class.java)
            else -> {}
        }
    }

    private fun launchViewMore(clazz: Class<out Activity>) {
        // The button's label, as set by the last handled state, is reported before the new screen
        // starts.
        discoverViewModel.sendStartNavigateScenario(
            requireView()
                .findViewById<TextView>(R.id.carousel_action_button)
                .text.toString()
        )
        val intent = Intent(requireContext(), clazz)
        startActivity(intent)
    }

    override fun onPageViewerSelected(position: Int) {
        val state = discoverAdapter.getItemFromPosition(position)
        discoverViewModel.onViewChanged(state)
    }

    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS?) {
        updateTitle()
    }

    override fun onModalityRefreshed(modality: Modality?) {
        super.onModalityRefreshed(modality)
        updateTitle()
    }

    /**
     * The header resource depends on modality, so bootstrap and modality refreshes both re-read
     * it.
     */
    private fun updateTitle() {
        setHeaderText(discoverViewModel.headerResForModality)
    }

    companion object {
        const val FRAGMENT_TAG = "DISCOVER_OUR_PRODUCTS_TAG"

        fun buildDiscoverOurProductsFragment(): DiscoverOurProductsFragment {
            return DiscoverOurProductsFragment()
        }
    }
}
