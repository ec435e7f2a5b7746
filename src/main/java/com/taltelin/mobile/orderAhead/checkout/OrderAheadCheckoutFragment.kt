/*
 * Lists the department groups with their totals and chosen pickup times. The customer picks a time
 * per group, then places the orders, and on success the confirmation screen replaces this one.
 * State lives in OrderAheadCheckoutViewModel: start seeds the groups from the arguments,
 * selectTimeSlot updates them, and the groups observer redraws the list and enables the
 * place-order button only when isReady. Loading and errors reach the host's loader and an alert
 * through the view model's LiveData. The reorder flag is read both from a fragment argument and
 * from the host activity.
 */
package com.taltelin.mobile.orderAhead.checkout

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Checkout: the customer picks a pickup time for each department group (tap a group), then places
 * the orders, which leads to the confirmation.
 */
class OrderAheadCheckoutFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadCheckoutViewModel by viewModels { viewModelFactory }

    private val adapter = TextRowAdapter<CartDepartmentGroup>(
        title = { group ->
            getString(R.string.order_ahead_checkout_group, group.name, Utils.formatPrice(group.total))
        },
        subtitle = { group -> group.timeSlot ?: getString(R.string.order_ahead_choose_pickup_time) },
        onClick = { _, group -> chooseTime(group) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_checkout)
        // start ignores this list once groups hold a value, so after a view recreation the chosen
        // times survive instead of resetting to the arguments.
        viewModel.start(arguments?.getParcelableArrayList<CartDepartmentGroup>(CART_DEPARTMENT_GROUP_LIST_ARGUMENT).orEmpty())
        view.findViewById<TextView>(R.id.oh_list_header).text = getString(R.string.order_ahead_checkout_header)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        val placeOrder = view.findViewById<Button>(R.id.oh_list_action).apply {
            visibility = View.VISIBLE
            setText(R.string.order_ahead_place_order)
            setOnClickListener { placeOrder() }
        }
        viewModel.groups.observe(viewLifecycleOwner) {
            adapter.items = it
            // Checked again on every groups change: the button is enabled only with at least one
            // group and a time for every group.
            placeOrder.isEnabled = viewModel.isReady
        }
        // host() is null outside OrderAheadCreateOrderActivity; the loader is then not shown.
        viewModel.loader.observe(viewLifecycleOwner) { host()?.showHideLoader(it) }
        viewModel.error.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_generic_error))
        }
    }

    private fun host() = activity as? OrderAheadCreateOrderActivity

    private fun chooseTime(group: CartDepartmentGroup) {
        // The callback receives the day model and only the available, non-blank times; an empty
        // list means nothing to offer.
        viewModel.loadTimeSlots(group) { slots, times ->
            if (times.isEmpty()) {
                Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_no_pickup_times))
                return@loadTimeSlots
            }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.order_ahead_choose_pickup_time)
                .setItems(times.toTypedArray()) { _, which ->
                    viewModel.selectTimeSlot(group, slots.selectedDate ?: slots.date, times[which])
                }
                .show()
        }
    }

    private fun placeOrder() {
        // A missing argument reads as false. Either that argument or the host's reorder extras
        // makes this a reorder.
        val isReorder = arguments?.getBoolean(REORDER_CHANGE_TIMESLOT_ARGUMENT) == true || host()?.isReorder == true
        // Null means no customer is known.
        val result = viewModel.placeOrder(isReorder)
        if (result == null) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_sign_in_to_order))
            return
        }
        // Each tap starts a new create-order LiveData with its own observer.
        result.observe(viewLifecycleOwner) { wrapper ->
            host()?.showHideLoader(wrapper.status == BaseModel.Status.LOADING)
            when (wrapper.status) {
                BaseModel.Status.SUCCESS -> navigatorManager.navigateToOrderConfirmationFragment(
                    R.id.fl_container,
                    requireActivity().supportFragmentManager,
                    ArrayList(wrapper.orders.map { Order.from(it) })
                )
                BaseModel.Status.ERROR -> Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_order_failed))
                else -> Unit
            }
        }
    }

    companion object {
        const val TAG = "order_ahead_checkout_fragment"
        const val CART_DEPARTMENT_GROUP_LIST_ARGUMENT = "cart_department_group_list"
        const val REORDER_CHANGE_TIMESLOT_ARGUMENT = "reorder_change_timeslot"
    }
}
