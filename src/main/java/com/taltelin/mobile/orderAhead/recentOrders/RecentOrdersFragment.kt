/*
 * Shows the customer's recent orders in a text-row list and pages through them with
 * RecentOrdersViewModel. The view model's orders LiveData fills the adapter and toggles the empty
 * message. Its loader LiveData drives the host activity's loading indicator. Scrolling to the last
 * row asks for the next page. A tapped order goes to the checkout screen alone, in a one-item
 * list.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The customer's past orders; a tap orders the same products again.
 */
class RecentOrdersFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RecentOrdersViewModel by viewModels { viewModelFactory }

    /**
     * The title is the order number. The subtitle joins the formatted pickup date and the product
     * names with " · ", for example "pickup date · Milk, Bread"; a null pickup time leaves only
     * the names.
     */
    private val adapter = TextRowAdapter<Order>(
        title = { getString(R.string.order_ahead_order_number, it.number) },
        subtitle = { order ->
            listOfNotNull(
                order.pickupTime?.let { DateUtils.formatDateTime(requireContext(), it, DateUtils.FORMAT_SHOW_DATE) },
                order.cartProducts.joinToString(", ") { it.product.name }
            ).joinToString(" · ")
        },
        onClick = { _, order ->
            navigatorManager.navigateToCheckoutActivity(requireActivity(), null, arrayListOf(order), null)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_menu_recent_orders)
        val list = view.findViewById<RecyclerView>(R.id.oh_list_items)
        list.adapter = adapter
        // Runs on every scroll. When the last visible row is the last item, it calls loadMore,
        // which ignores calls while a page loads or after the last page.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1) viewModel.loadMore()
            }
        })
        // The host activity shows or hides its loader as the view model starts and finishes each
        // request.
        viewModel.loader.observe(viewLifecycleOwner) { (requireActivity() as OrderAheadActivity).showHideLoader(it) }
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            adapter.items = orders
            view.findViewById<TextView>(R.id.oh_list_empty).apply {
                text = getString(R.string.order_ahead_no_recent_orders)
                visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Only a view model with no orders yet starts loading. After a configuration change, the
        // retained orders are published to the new observer instead.
        if (viewModel.orders.value == null) viewModel.loadMore()
    }
}
