/*
 * Shows a scrollable list of recently purchased items that loads from RecentItemsViewModel and
 * asks it for more when the user nears the end. onViewCreated builds a single LinearLayoutManager
 * shared by the RecyclerView, the ESpot scroll listener and the scroll-to-end listener, then
 * starts a full load and subscribes to the view models. The state LiveData drives which of the
 * spinner, empty layout, error text and list are visible. One-off events open the product page,
 * error dialogs, the create-list dialog and ESpot deep links. onScrollEnd, swipe-to-refresh and
 * activity results feed requests back into the view model.
 */
package com.taltelin.mobile.recentitems.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltelin.mobile.components.recyclerview.LinearLayoutScrollToEndListener
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.databinding.RecentItemsFragmentBinding
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage
import com.taltelin.mobile.recentitems.model.RecentItemsState
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.setTextOrGone
import com.taltelin.mobile.util.PostOrderNavHelper

import javax.inject.Inject

/**
 * Shows the items that the user recently purchased.
 *
 */
class RecentItemsFragment :
    ViewBindingFragment<RecentItemsFragmentBinding>(RecentItemsFragmentBinding::inflate),
    LinearLayoutScrollToEndListener.Host {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var navHelper: PostOrderNavHelper

    @Inject
    internal lateinit var analytics: RecentItemsAnalytics

    @Inject
    internal lateinit var kontext: TaltelinContext

    /**
     * Assigned in onViewCreated before setupObservers, because onStateChange calls eventHandled on
     * it for most states.
     */
    private lateinit var scrollListener: LinearLayoutScrollToEndListener

    /**
     * Both view models come from the injected factory and are scoped to this fragment rather than
     * to its activity.
     */
    private val viewModel: RecentItemsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to this fragment. Handles showing and launching ESpot TOAs in the list.
     */
    private val eSpotViewModel: ESpotToaViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built on first use, in onViewCreated, once viewLifecycleOwner exists; the same instance is
     * then shared by the state, product-update and create-list callbacks.
     */
    private val itemAdapter by lazy {
        RecentItemsAdapter(kontext, viewModel, eSpotViewModel, viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        scrollListener = LinearLayoutScrollToEndListener(
            linearLayoutManager,
            this,
            LOAD_MORE_OFFSET
        )
        // A pull-to-refresh uses the same full-reload request as the first load below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getRecentItems(shouldRefresh = true)
        }
        binding.productList.apply {
            layoutManager = linearLayoutManager
            adapter = itemAdapter
            addOnScrollListener(
                ESpotToaRecyclerViewScrollListener(
                    eSpotViewModel = eSpotViewModel,
                    layoutManager = linearLayoutManager
                )
            )
            addOnScrollListener(scrollListener)
        }

        // Requested before the observers are attached; LiveData hands the latest state to an
        // observer once it becomes active, so the result is still delivered.
        viewModel.getRecentItems(shouldRefresh = true)

        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        analytics.recentItemsPageLoaded()
    }

    /**
     * Closes the ESpot analytics while the page is not in front, paired with the page-loaded call
     * in onResume.
     */
    override fun onPause() {
        super.onPause()
        eSpotViewModel.sendEspotEndAnalytics()
    }

    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            onStateChange(state)
        }

        viewModel.productUpdatedEvent.observe(
            viewLifecycleOwner,
            itemAdapter::updateProduct
        )
        // In the pair, the first value is the item's index and the second its UPC, passed on in
        // that order to the PDP navigation.
        viewModel.goToPdpEvent.observe(
            viewLifecycleOwner,
            object : Observer<Pair<Int, String>> {
                override fun onChanged(t: Pair<Int, String>) {
                    val index = t.first
                    val upc = t.second
                    launchPDP(index, upc)
                }
            }
        )

        viewModel.showErrorEvent.observe(viewLifecycleOwner) { errorMessage ->
            showError(errorMessage)
        }

        viewModel.showCreateListEvent.observe(viewLifecycleOwner) { itemActionData ->
            showCreateListDialog(itemActionData)
        }

        eSpotViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) { deepLink ->
            launchEspotDeepLink(deepLink)
        }
    }

    /**
     * Refreshing shows the centre spinner, while LoadMore shows the swipe-refresh indicator.
     */
    private fun onStateChange(state: RecentItemsState) {
        binding.apply {
            loadingSpinner.isVisible =
                state == RecentItemsState.Refreshing
            swipeRefreshLayout.isRefreshing =
                state == RecentItemsState.LoadMore
            // eventHandled is called for every state except LoadMore and Refreshing, so for
            // Success, Empty, Failed or any other state.
            if (!(state == RecentItemsState.LoadMore || state == RecentItemsState.Refreshing)) {
                scrollListener.eventHandled()
            }
            noDataLayout.isVisible = state is RecentItemsState.Empty
            // Only a Failed state yields a message; every other state passes null here.
            errorMessage.setTextOrGone((state as? RecentItemsState.Failed)?.error?.message)
            // The list stays visible during LoadMore so rows already shown remain while more are
            // fetched.
            productList.isVisible = state is RecentItemsState.Success || state == RecentItemsState.LoadMore
            if (state is RecentItemsState.Success) {
                itemAdapter.setItems(state.adapterItems)
                // The full rebind is deferred until the fragment is resumed, so a Success that
                // arrives while paused is redrawn on return.
                lifecycleScope.launchWhenResumed {
                    productList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun launchPDP(
        index: Int,
        upc: String
    ) {
        navHelper.goToPdpFromPostOrder(
            this,
            upc,
            index
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are only passed to super.
        if (requestCode == PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT) {
            viewModel.refreshProductQuantities()
        }
    }

    private fun showError(error: RecentItemsErrorMessage) =
        openAlertDialog(titleID = error.title, messageID = error.message)

    /**
     * The adapter's notifyDataSetChanged is handed over as a callback, and the three-argument
     * completion lambda ignores its arguments and only refreshes product quantities.
     */
    private fun showCreateListDialog(itemToBeAdded: ShoppingListInteractor.ItemActionData) {
        CreateNewShoppingListFragment.showDialog(
            parentFragmentManager,
            itemToBeAdded,
            itemAdapter::notifyDataSetChanged
        ) { _, _, _ -> viewModel.refreshProductQuantities() }
    }

    /**
     * If the fragment has no activity, nothing is launched and the expression yields null.
     */
    private fun launchEspotDeepLink(deepLink: String) =
        activity?.let { activity ->
            navHelper.launchDeepLink(activity, deepLink)
        }

    /**
     * Called by the scroll-to-end listener; unlike the refresh paths it omits shouldRefresh,
     * leaving the view model's default.
     */
    override fun onScrollEnd() {
        viewModel.getRecentItems()
    }

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES RECENT ITEMS FRAGMENT"

        private val TAG: String = RecentItemsFragment::class.java.name

        /**
         * Passed as the third argument of LinearLayoutScrollToEndListener in onViewCreated.
         */
        private const val LOAD_MORE_OFFSET = 5

        /**
         * A string resource ID, not text; callers must resolve it.
         */
        val PAGE_TITLE: Int = R.string.recent_items_title

        fun newInstance(): RecentItemsFragment {
            return RecentItemsFragment()
        }
    }
}
