/*
 * Shows the cart items whose price changed at checkout and lets the user remove them. The list
 * comes from the view model's Lce LiveData. While loading, a progress bar replaces the list; on
 * content the adapter is filled and the list is shown. On error the screen hands off through
 * onProceed(false). The adapter calls back into this fragment for removals and for an emptied
 * list, and both are forwarded to the view model.
 */
package com.taltelin.mobile.checkout.ui.pricechange

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.TaltelinToast
import com.taltelin.mobile.checkout.ui.pricechange.adapter.CheckoutPriceChangeAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * Fragment listing the cart items whose price changed during checkout.
 */
class CheckoutPriceChangeFragment : AbstractFragment(),
    CheckoutPriceChangeAdapter.PriceChangeInterface {

    private lateinit var adapter: CheckoutPriceChangeAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CheckoutPriceChangeViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance in onCreate, so it outlives a destroyed
        // view and is reattached to the new RecyclerView in onViewCreated.
        adapter = CheckoutPriceChangeAdapter(this,taltelinContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        requireView().findViewById<RecyclerView>(R.id.price_change_recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.price_change_recycler).adapter = adapter
        viewModel.initViewModel()
    }

    private fun setupObserver() {
        // The observer is bound to viewLifecycleOwner, so it stops with the view and is not added
        // twice when the view is recreated.
        viewModel.priceChangeItemListLD.observe(viewLifecycleOwner, {
            handlePriceChangeList(it)
        })
    }

    /**
     * Exactly one of the list and the progress bar is visible at a time. Error does not change
     * either view and only leaves the screen.
     */
    private fun handlePriceChangeList(lce: Lce<ArrayList<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>>?) {
        when (lce) {
            is Loading -> {
                requireView().findViewById<RecyclerView>(R.id.price_change_recycler).visibility =
                    View.GONE
                requireView().findViewById<ProgressBar>(R.id.price_change_progress_bar).visibility =
                    View.VISIBLE
            }
            is Content -> {
                // The data is handed to the adapter before the list becomes visible, so stale or
                // empty rows are not shown.
                adapter.setPriceChangedList(lce.data)
                requireView().findViewById<ProgressBar>(R.id.price_change_progress_bar).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.price_change_recycler).visibility =
                    View.VISIBLE
            }
            is Error -> viewModel.onProceed(false)
            // A null value, such as one before any load, leaves the views unchanged.
            null -> Unit
        }
    }

    override fun onRemoveClicked(checkoutPriceChangeItem: CheckoutPriceChangeViewModel
    .CheckoutPriceChangeItem, adapterPos: Int) {
        // The adapter position goes to the view model along with the item, so the matching row can
        // be identified there.
        viewModel.removeCartItem(checkoutPriceChangeItem, adapterPos)
        // The toast is shown only while the fragment is attached to an activity.
        activity?.let {
            TaltelinToast(it).showWithCustomIcon(
                getString(R.string.price_change_item_removed),
                com.taltelin.mobile.checkout.R.drawable.kds_icons_trash
            )
        }
    }

    /**
     * When the last row is removed, the fragment proceeds the same way as on a load error.
     */
    override fun emptyList() {
        viewModel.onProceed(false)
    }

    override fun getLayoutId() = R.layout.fragment_new_price_change

    companion object {
        const val NEW_PRICE_CHANGE_FRAGMENT = "CheckoutPriceChangeFragment"

        fun build() = CheckoutPriceChangeFragment()
    }
}
