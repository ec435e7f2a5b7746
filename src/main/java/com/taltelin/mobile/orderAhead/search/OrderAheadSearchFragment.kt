/*
 * Shows a search field over a text-row list of products from OrderAheadProductListViewModel. The
 * keyboard's search action sends a non-blank term to the view model's search and hides the
 * keyboard. The products LiveData fills the list and toggles the no-results message, loader drives
 * the host activity's loading indicator, and error shows a generic alert. Tapping a product opens
 * its details, marked as coming from search and carrying the row's position.
 */
package com.taltelin.mobile.orderAhead.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Searches the products of the store ordered from; a tap opens the product's details.
 */
class OrderAheadSearchFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadProductListViewModel by viewModels { viewModelFactory }

    /**
     * Subtitles reuse the product list screen's formatting, so both screens describe a product the
     * same way.
     */
    private val adapter = TextRowAdapter<Product>(
        title = { it.name },
        subtitle = { OrderAheadProductListFragment.productSubtitle(requireContext(), it) },
        onClick = { position, product ->
            navigatorManager.navigateToProductDetailActivity(
                requireActivity(),
                product,
                OrderAheadProductDetailActivity.NavigateFrom.SEARCH,
                position
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_menu_search)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        val searchField = view.findViewById<EditText>(R.id.oh_list_search)
        // RecentOrdersFragment inflates the same layout and leaves this field alone; this screen
        // makes it visible.
        searchField.visibility = View.VISIBLE
        // Returns true only for the search action, which consumes it; other editor actions return
        // false and get default handling. A blank or whitespace-only term sends nothing, but the
        // keyboard is hidden either way.
        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val term = searchField.text.toString().trim()
                if (term.isNotEmpty()) viewModel.search(term)
                GUIUtil.hideSoftKeyboard(searchField)
                true
            } else false
        }
        viewModel.loader.observe(viewLifecycleOwner) { (requireActivity() as OrderAheadActivity).showHideLoader(it) }
        // Until the first search result arrives there is no emission, so the empty message keeps
        // its layout state.
        viewModel.products.observe(viewLifecycleOwner) { products ->
            adapter.items = products
            view.findViewById<TextView>(R.id.oh_list_empty).apply {
                text = getString(R.string.order_ahead_no_search_results)
                visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Every error emission shows the same generic alert; the emitted value is not read.
        viewModel.error.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_generic_error))
        }
    }

    companion object {
        const val TAG = "order_ahead_search_fragment"
    }
}
