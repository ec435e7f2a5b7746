/*
 * Lists fresh deals and opens the product detail screen for a tapped row. A list handed in through
 * the fragment's arguments is shown as it is, without asking the view model. Otherwise the shared
 * product-list view model loads one, but only when it holds no earlier result. The header shows
 * either the all-deals title or the one department's name, depending on an argument flag.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Products on special price: the deals passed in, or, opened without any (from the menu), those
 * of every department of the store.
 */
class FreshDealsFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadProductListViewModel by viewModels { viewModelFactory }

    /**
     * A click passes the row position and FRESH_DEALS as the origin to the detail screen.
     */
    private val adapter = TextRowAdapter<FreshDeal>(
        title = { it.product.name },
        subtitle = { "${it.department.name} · ${OrderAheadProductListFragment.productSubtitle(requireContext(), it.product)}" },
        onClick = { position, deal ->
            navigatorManager.navigateToProductDetailActivity(
                requireActivity(),
                deal.product,
                OrderAheadProductDetailActivity.NavigateFrom.FRESH_DEALS,
                position
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_menu_fresh_deals)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        // The host is cast to OrderAheadActivity, so this fragment must be attached to that
        // activity or the cast throws.
        viewModel.loader.observe(viewLifecycleOwner) { (requireActivity() as OrderAheadActivity).showHideLoader(it) }
        viewModel.freshDeals.observe(viewLifecycleOwner) { showDeals(it) }
        viewModel.error.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_generic_error))
        }
        val passed = arguments?.getParcelableArrayList<FreshDeal>(FRESH_DEALS_ARGUMENT)
        // A passed list wins. When the view model already holds deals, for example after the view
        // is rebuilt, the freshDeals observer above redraws them and no new load starts.
        when {
            passed != null -> showDeals(passed)
            viewModel.freshDeals.value == null -> viewModel.loadFreshDeals()
        }
    }

    private fun showDeals(deals: List<FreshDeal>) {
        // With no arguments or no flag, the header treats the list as all deals. With the flag
        // false and a non-empty list, it shows the first deal's department name, so a list from
        // one department is titled with that department.
        val all = arguments?.getBoolean(ALL_FRESH_DEALS_ARGUMENT) ?: true
        requireView().findViewById<TextView>(R.id.oh_list_header).text = if (all || deals.isEmpty()) {
            getString(R.string.order_ahead_all_fresh_deals)
        } else {
            deals.first().department.name
        }
        adapter.items = deals
        requireView().findViewById<TextView>(R.id.oh_list_empty).apply {
            text = getString(R.string.order_ahead_no_fresh_deals)
            visibility = if (deals.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TAG = "fresh_deals_fragment"
        const val FRESH_DEALS_ARGUMENT = "fresh_deals"
        const val ALL_FRESH_DEALS_ARGUMENT = "all_fresh_deals"
    }
}
