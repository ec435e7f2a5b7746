/*
 * Shows the products of one department, passed as a parcelable argument, and opens a product's
 * details on tap. onViewCreated reads the department and titles the screen. It then attaches the
 * adapter and observes the view model's loader, product and error LiveData. It asks for a load
 * only while the view model holds no product list, so a recreated view reuses what was already
 * loaded. A tap passes the product, its row position and whether the screen came from search to
 * the navigator manager.
 */
package com.taltelin.mobile.orderAhead.productList

import android.content.Context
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
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The products of one department; a tap opens the product's details.
 */
class OrderAheadProductListFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, in onViewCreated, so viewModelFactory must be
     * injected before the view is created.
     */
    private val viewModel: OrderAheadProductListViewModel by viewModels { viewModelFactory }

    /**
     * These lambdas run only when rows bind or are tapped, so requireContext and arguments are not
     * touched while the fragment is being constructed.
     */
    private val adapter = TextRowAdapter<Product>(
        title = { it.name },
        subtitle = { productSubtitle(requireContext(), it) },
        onClick = { position, product ->
            val from = if (arguments?.getBoolean(FROM_SEARCH_ARGUMENT) == true) {
                OrderAheadProductDetailActivity.NavigateFrom.SEARCH
            } else {
                OrderAheadProductDetailActivity.NavigateFrom.PRODUCT_LIST
            }
            navigatorManager.navigateToProductDetailActivity(requireActivity(), product, from, position)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a department argument the screen stays blank: no adapter, no observers and no
        // load.
        val department = arguments?.getParcelable<Department>(DEPARTMENT_ARGUMENT) ?: return
        activity?.title = department.name
        view.findViewById<TextView>(R.id.oh_list_header).text = department.name
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        // The cast requires the host to be an OrderAheadActivity; any other host throws
        // ClassCastException.
        viewModel.loader.observe(viewLifecycleOwner) { (requireActivity() as OrderAheadActivity).showHideLoader(it) }
        viewModel.products.observe(viewLifecycleOwner) { products ->
            adapter.items = products
            view.findViewById<TextView>(R.id.oh_list_empty).apply {
                text = getString(R.string.order_ahead_no_products)
                visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_generic_error))
        }
        // The value stays null until a load succeeds. An empty list counts as loaded and is not
        // fetched again, while a failed load leaves it null, so the next view creation retries.
        if (viewModel.products.value == null) viewModel.loadDepartment(department)
    }

    companion object {
        const val TAG = "order_ahead_product_list_fragment"
        const val DEPARTMENT_ARGUMENT = "department"
        const val FROM_SEARCH_ARGUMENT = "from_search"

        /**
         * The price line of a product row: the special price next to the regular one when on
         * sale, or that it is out of stock.
         */
        fun productSubtitle(context: Context, product: Product): String = when {
            // Out of stock is checked first, so a product that is both out of stock and on special
            // price shows only the out-of-stock line with its regular price.
            product.isOutOfStock -> context.getString(R.string.order_ahead_price_out_of_stock, Utils.formatPrice(product.price))
            product.specialPrice != null -> context.getString(
                R.string.order_ahead_price_special,
                Utils.formatPrice(product.specialPrice),
                Utils.formatPrice(product.price)
            )
            else -> Utils.formatPrice(product.price)
        }
    }
}
