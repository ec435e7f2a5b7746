/*
 * Shows the order-ahead cart as one flat list of lines under a total. It loads grouped lines from
 * OrderAheadCartViewModel on every resume and keeps those groups, so checkout gets exactly the
 * groups on screen. Given CART_DEPARTMENT_ARGUMENT, it keeps only that department group's lines. A
 * tap opens the product details activity for the line. A long press asks for confirmation, then
 * removes the line through the view model and loads again. It must be hosted by
 * OrderAheadActivity, whose loader it toggles.
 */
package com.taltelin.mobile.orderAhead.cart

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The order-ahead cart (or, given a department group, just that group's products): a tap edits a
 * line, a long press removes it; checkout picks the pickup times and places the orders.
 */
class OrderAheadCartFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadCartViewModel by viewModels { viewModelFactory }

    /**
     * Replaced on each load; show() and the checkout button read it.
     */
    private var groups: List<CartDepartmentGroup> = emptyList()

    /**
     * The subtitle joins only the parts present. Example: variant "Sliced", no weight, thickness
     * "Thin", total 4.99 gives "Sliced · Thin · $4.99". The price is always there, so the subtitle
     * is never blank.
     */
    private val adapter = TextRowAdapter<CartProduct>(
        title = { getString(R.string.order_ahead_cart_line, it.quantity, it.product.name) },
        subtitle = { line ->
            listOfNotNull(line.variant?.name, line.weight?.name, line.thickness?.let { getString(it.labelRes) }, Utils.formatPrice(line.total))
                .joinToString(" · ")
        },
        onClick = { _, line ->
            navigatorManager.navigateToProductDetailActivity(requireActivity(), line, OrderAheadProductDetailActivity.NavigateFrom.CART)
        },
        onLongClick = { _, line -> confirmRemove(line) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_menu_cart)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        view.findViewById<Button>(R.id.oh_list_action).apply {
            setText(R.string.order_ahead_checkout)
            setOnClickListener {
                // Passes a new list, so a later load does not change what checkout received.
                navigatorManager.navigateToCheckoutActivity(requireActivity(), ArrayList(groups), null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded on each return, so lines changed on the details screen show up.
        load()
    }

    /**
     * Each call starts a fresh sync through loadCart and observes it with the view's lifecycle, so
     * the observer ends with the view.
     */
    private fun load() {
        val onlyGroup = arguments?.getParcelable<CartDepartmentGroup>(CART_DEPARTMENT_ARGUMENT)
        viewModel.loadCart().observe(viewLifecycleOwner) { loaded ->
            (requireActivity() as OrderAheadActivity).showHideLoader(loaded == null)
            loaded ?: return@observe
            // Example: a group argument with id 3 keeps only group 3. If the cart no longer has
            // that group, groups is empty and the empty text shows.
            groups = if (onlyGroup != null) loaded.filter { it.departmentGroupId == onlyGroup.departmentGroupId } else loaded
            show()
        }
    }

    private fun show() {
        val view = requireView()
        // Lines are flattened across groups, while the header total adds up the groups' totals.
        val lines = groups.flatMap { it.cartProducts }
        adapter.items = lines
        view.findViewById<TextView>(R.id.oh_list_header).text =
            getString(R.string.order_ahead_cart_total, Utils.formatPrice(groups.sumOf { it.total }))
        view.findViewById<TextView>(R.id.oh_list_empty).apply {
            text = getString(R.string.order_ahead_cart_empty)
            visibility = if (lines.isEmpty()) View.VISIBLE else View.GONE
        }
        // With no lines there is nothing to check out, so the button is hidden.
        view.findViewById<Button>(R.id.oh_list_action).visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun confirmRemove(line: CartProduct) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.order_ahead_cart_remove, line.product.name))
            .setPositiveButton(R.string.order_ahead_remove) { _, _ -> viewModel.remove(line) { load() } }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "order_ahead_cart_fragment"
        const val CART_DEPARTMENT_ARGUMENT = "cart_department"
    }
}
