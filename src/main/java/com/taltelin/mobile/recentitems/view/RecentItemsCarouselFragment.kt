/*
 * Shows recent items in a product carousel, with a loading spinner in its place while the list
 * refreshes. The view model comes from an injected factory, which must be set before viewModel is
 * first read. onViewCreated attaches the adapter and then observes state with viewLifecycleOwner.
 * Each onResume asks the view model to load recent items again, and each state emission toggles
 * spinner and list and pushes a freshly built model into the adapter.
 */
package com.taltelin.mobile.recentitems.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.databinding.RecentItemsCarouselFragmentBinding
import com.taltelin.mobile.recentitems.model.RecentItemsState
import com.taltelin.mobile.recentitems.utility.getProductCarouselAdapterModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment for displaying carousel of recent items
 */
internal class RecentItemsCarouselFragment : ViewBindingFragment<RecentItemsCarouselFragmentBinding>({
    inflater, parent, attachToRoot ->
    RecentItemsCarouselFragmentBinding.inflate(inflater, parent, attachToRoot)
}) {

    companion object {

        /**
         * Tag of fragment
         */
        const val FRAGMENT_TAG = "MY PURCHASES RECENT ITEMS FRAGMENT"

        /**
         * Title of tab
         */
        val TAB_TITLE = R.string.recent_items_title

        /**
         * Create instance of [RecentItemsCarouselFragment]
         */
        fun newInstance(): RecentItemsCarouselFragment = RecentItemsCarouselFragment()
    }

    /**
     * factory to create Recent Items View Model
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, so it persists across view recreation; the factory is only read on
    // first access.
    private val viewModel: RecentItemsViewModel by viewModels { viewModelFactory }

    /**
     * Adapter for carousel of recent items
     */
    private val adapter: ProductCarouselAdapter<CartProduct> by lazy {
        // Created on first access in onViewCreated, when the fragment is attached and getString
        // can resolve the subheader.
        ProductCarouselAdapter(
            ProductCarouselAdapterModel(
                itemActionScope = ProductCarouselViewHolder.ItemActionScope.WITH_CART,
            ),
            viewModel,
            R.drawable.kds_icons_groceries,
            getString(R.string.recent_items_empty_subheader),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observers start, so the first state emission already has
        // a list to update.
        binding.carouselRecyclerView.adapter = adapter

        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the carousel reloads whenever the screen
        // returns to the foreground.
        viewModel.getRecentItems(true)
    }

    /**
     * Set up observers which will be called when [viewModel] updates.
     */
    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // onStateChange never touches a released binding.
        viewModel.state.observe(viewLifecycleOwner) { onStateChange(it) }
    }

    /**
     * Logic for updating carousel when [state] changes.
     */
    private fun onStateChange(state: RecentItemsState) {
        // Only the Refreshing state shows the spinner; every other state shows the list.
        val isRefreshing = state is RecentItemsState.Refreshing
        binding.carouselRecyclerView.isVisible = !isRefreshing
        binding.loadingSpinnerContainer.isVisible = isRefreshing

        // The model is rebuilt from viewModel rather than from state, and is pushed on every
        // emission, including Refreshing.
        adapter.updateViewModel(viewModel.getProductCarouselAdapterModel())
    }
}
