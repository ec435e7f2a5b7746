/*
 * Builds the order-ahead home list in two stages. The activity-wide view model supplies the
 * selected store, and once that store loads successfully, this fragment's own view model loads its
 * departments. The list shows the visible menu entries followed by one row per department. Tapping
 * a row or the store header navigates within the activity's fl_container. Loading and error states
 * from both view models go to the host's loader and to the empty-text view.
 */
package com.taltelin.mobile.orderAhead.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadViewModel
import com.taltelin.mobile.orderAhead.common.TextRowAdapter
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The first order-ahead screen: the store ordered from (tap to see or change it), the menu
 * entries on offer, then the store's departments.
 */
class OrderAheadHomeFragment : BaseFragment(R.layout.fragment_oh_list) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navMenuItems: Set<@JvmSuppressWildcards NavMenuItem>

    /**
     * Scoped to the activity, so the store it holds is the same one the activity's other fragments
     * see. The departments live in the per-fragment viewModel.
     */
    private val activityViewModel: OrderAheadViewModel by activityViewModels { viewModelFactory }
    private val viewModel: OrderAheadHomeViewModel by viewModels { viewModelFactory }

    private val adapter = TextRowAdapter<HomeRow>(
        title = { row ->
            when (row) {
                is HomeRow.Menu -> getString(row.item.titleRes)
                is HomeRow.DepartmentRow -> row.department.name
            }
        },
        subtitle = { null },
        onClick = { _, row -> onRowClick(row) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.oh_list_items).adapter = adapter
        val header = view.findViewById<TextView>(R.id.oh_list_header)
        header.setOnClickListener {
            navigatorManager.navigateToFragment(
                R.id.fl_container,
                requireActivity().supportFragmentManager,
                StoreDetailFragment::class.java.name,
                false
            )
        }

        // Every store update sets the loader from its status. Each SUCCESS emission starts a
        // department load for that store, so a store that emits SUCCESS again reloads its
        // departments.
        activityViewModel.store.observe(viewLifecycleOwner) { store ->
            host().showHideLoader(store.status == BaseModel.Status.LOADING)
            when (store.status) {
                BaseModel.Status.SUCCESS -> {
                    header.text = getString(R.string.order_ahead_home_store, store.name)
                    viewModel.loadDepartments(store)
                }
                BaseModel.Status.ERROR -> showEmpty(getString(R.string.order_ahead_generic_error))
                else -> Unit
            }
        }
        viewModel.loader.observe(viewLifecycleOwner) { host().showHideLoader(it) }
        // Menu rows are rebuilt on each department result, leaving out entries whose visible is
        // false. When departments are empty, the menu rows still appear above the empty message.
        viewModel.departments.observe(viewLifecycleOwner) { departments ->
            adapter.items = navMenuItems.filter { it.visible }.map { HomeRow.Menu(it) } +
                departments.map { HomeRow.DepartmentRow(it) }
            if (departments.isEmpty()) showEmpty(getString(R.string.order_ahead_no_departments))
            else requireView().findViewById<TextView>(R.id.oh_list_empty).visibility = View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) { showEmpty(getString(R.string.order_ahead_generic_error)) }

        // The store is loaded only when none is held yet. A false result from loadStore is shown
        // as no store selected.
        if (activityViewModel.store.value == null && !activityViewModel.loadStore()) {
            showEmpty(getString(R.string.order_ahead_no_store_selected))
        }
    }

    /**
     * Casts the host, so this fragment must run inside OrderAheadActivity.
     */
    private fun host() = requireActivity() as OrderAheadActivity

    private fun showEmpty(message: String) {
        requireView().findViewById<TextView>(R.id.oh_list_empty).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun onRowClick(row: HomeRow) {
        val fragmentManager = requireActivity().supportFragmentManager
        when (row) {
            is HomeRow.Menu -> navigatorManager.navigateToFragment(R.id.fl_container, fragmentManager, row.item.fragmentClassName, false)
            is HomeRow.DepartmentRow -> navigatorManager.navigateToProductListFragment(R.id.fl_container, fragmentManager, row.department, false)
        }
    }

    /**
     * A row of the home list: a menu entry or a department.
     */
    sealed class HomeRow {
        class Menu(val item: NavMenuItem) : HomeRow()
        class DepartmentRow(val department: Department) : HomeRow()
    }
}
