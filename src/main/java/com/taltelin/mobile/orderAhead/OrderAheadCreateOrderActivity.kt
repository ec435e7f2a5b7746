/*
 * Opens order creation: it builds the department groups to order from the launching intent's
 * extras and opens the checkout fragment with them. The checkout fragment is where pickup times
 * are picked and orders placed. The groups come from the first of three extras found: a single
 * cart department, a list of past orders turned into groups, or a list of groups. isReorder and
 * showHideLoader are what the checkout fragment calls back into.
 */
package com.taltelin.mobile.orderAhead

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityOhCreateOrderBinding
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * Order creation: checkout of the cart's department groups, a reorder of past orders, or a new
 * pickup time for a reorder's group; then the confirmation. Finishes with RESULT_OK once placed.
 */
class OrderAheadCreateOrderActivity : BaseActivity() {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    lateinit var component: OrderAheadComponent

    /**
     * Set in onCreate; showHideLoader called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOhCreateOrderBinding

    /**
     * The orders are a reorder (or its new pickup time), which leaves the cart alone.
     */
    val isReorder: Boolean
        get() = intent.getBooleanExtra(IS_REORDER_EXTRA, false) || intent.getBooleanExtra(IS_REORDER_TIME_CHANGE_EXTRA, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOhCreateOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout's toolbar serves only when the theme gives no action bar of its own.
        if (supportActionBar == null) {
            setSupportActionBar(binding.toolbar)
            // Routes the toolbar's navigation icon to the same back handling as the home item.
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        } else {
            binding.toolbar.visibility = View.GONE
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Starts hidden; the checkout fragment shows it through showHideLoader while work runs.
        binding.flProgress.visibility = View.GONE
        if (savedInstanceState == null) {
            // Only the time-change extra goes to the checkout fragment as its own flag; isReorder
            // reads it together with IS_REORDER_EXTRA.
            val isTimeChange = intent.getBooleanExtra(IS_REORDER_TIME_CHANGE_EXTRA, false)
            // Copied into an ArrayList, because that is the type the navigator takes.
            navigatorManager.navigateToCheckoutFragment(R.id.fl_container, supportFragmentManager, ArrayList(groupsToOrder()), isTimeChange)
        }
    }

    /**
     * Precedence: CART_DEPARTMENT_EXTRA wins even when other extras are set, then ORDERS_EXTRA,
     * then the group list. With none of them present the result is empty, so checkout's isReady
     * stays false.
     */
    private fun groupsToOrder(): List<CartDepartmentGroup> {
        intent.getParcelableExtra<CartDepartmentGroup>(CART_DEPARTMENT_EXTRA)?.let { return listOf(it) }
        intent.getParcelableArrayListExtra<Order>(ORDERS_EXTRA)?.let { orders ->
            return orders.filter { it.cartProducts.isNotEmpty() }.map { order ->
                val groupId = order.cartProducts.first().product.departmentGroupId
                CartDepartmentGroup(
                    departmentGroupId = groupId,
                    name = groupId?.let { component.getDepartmentGroupById(it)?.name }.orEmpty(),
                    cartProducts = order.cartProducts
                )
            }
        }
        // A missing extra becomes an empty list rather than null.
        return intent.getParcelableArrayListExtra<CartDepartmentGroup>(CART_DEPARTMENT_GROUP_LIST_EXTRA).orEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showHideLoader(show: Boolean) {
        binding.flProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val CART_DEPARTMENT_GROUP_LIST_EXTRA = "cart_department_group_list"
        const val IS_REORDER_EXTRA = "is_reorder"
        const val ORDERS_EXTRA = "orders_argument"
        const val IS_REORDER_TIME_CHANGE_EXTRA = "is_reorder_time_change"
        const val CART_DEPARTMENT_EXTRA = "cart_department"
    }
}
