/*
 * Lists the orders handed in its arguments, one row per order with its number and, when known, its
 * pickup date and time. The Done button finishes the hosting activity, whose result is already set
 * to RESULT_OK.
 */
package com.taltelin.mobile.orderAhead.orderConfirm

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.ui.BaseFragment

/**
 * The orders just placed, with their numbers and pickup times; Done closes order creation.
 */
class OrderConfirmationFragment : BaseFragment(R.layout.fragment_oh_list, false) {

    /**
     * The title shows the order number; an order without a pickup time gets a null subtitle.
     */
    private val adapter = TextRowAdapter<Order>(
        title = { getString(R.string.order_ahead_order_number, it.number) },
        subtitle = { order ->
            order.pickupTime?.let {
                // DateUtils takes the pickup time as epoch milliseconds and formats both date and
                // time for the device's locale.
                getString(
                    R.string.order_ahead_pickup_at,
                    DateUtils.formatDateTime(requireContext(), it, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_confirmation_title)
        // The orders are placed: leaving this screen any way tells the caller so.
        requireActivity().setResult(Activity.RESULT_OK)
        // Missing arguments or a missing list give an empty list, so the screen still shows with
        // no rows.
        val orders = arguments?.getParcelableArrayList<Order>(ORDERS_ARGUMENT).orEmpty()
        view.findViewById<TextView>(R.id.oh_list_header).text = getString(R.string.order_ahead_confirmation_header)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        adapter.items = orders
        view.findViewById<Button>(R.id.oh_list_action).apply {
            visibility = View.VISIBLE
            setText(R.string.order_ahead_done)
            setOnClickListener { requireActivity().finish() }
        }
    }

    companion object {
        const val TAG = "order_ahead_confirmation_fragment"
        const val ORDERS_ARGUMENT = "orders_argument"
    }
}
