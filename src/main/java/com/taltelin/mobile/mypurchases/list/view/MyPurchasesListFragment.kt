/*
 * Builds the order list screen in code and drives it from the activity-scoped
 * MyPurchasesListViewModel. The views are a RecyclerView and a centered message column stacked in
 * a FrameLayout inside a SwipeRefreshLayout. onCreateView keeps the views in a Views holder that
 * exists only between onCreateView and onDestroyView. onViewCreated then wires the adapter,
 * end-of-list paging, pull-to-refresh and the observers. Each state from the view model passes
 * through render, which sets the spinner, list and message visibility and gives the adapter its
 * rows on Success; order taps go to stateViewModel.goToDetails.
 */
package com.taltelin.mobile.mypurchases.list.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListState
import com.taltelin.mobile.mypurchases.list.view.adapter.MyPurchasesListAdapter
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * The orders tab of My Purchases: the pending orders, then the past purchases, loaded a page at a
 * time as the list is scrolled to its end. Pulling down reloads the list; tapping an order opens
 * its details.
 */
class MyPurchasesListFragment : BaseFragment(), MyPurchasesListAdapter.Host {

    /**
     * Must be injected before any view-model delegate below is first read, since each one uses it
     * as its factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so the list state outlives this fragment's view, and any fragment of the
     * same activity asking for this type gets the same instance.
     */
    private val listViewModel: MyPurchasesListViewModel by activityViewModels { viewModelFactory }

    private val stateViewModel: MyPurchasesStateViewModel by activityViewModels { viewModelFactory }

    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels { viewModelFactory }

    /**
     * The only fragment-scoped view model here; a new fragment instance gets a new one.
     */
    private val eSpotToaViewModel: ESpotToaViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: MyPurchasesListAdapter

    /**
     * Null whenever no view exists; onViewCreated and render return early in that case.
     */
    private var views: Views? = null

    /**
     * The views of the screen, built in code: the list under a pull-to-refresh, with the spinner
     * and the header and sub-header messages over it.
     */
    private class Views(
        val refreshLayout: SwipeRefreshLayout,
        val list: RecyclerView,
        val spinner: ProgressBar,
        val messages: LinearLayout,
        val header: TextView,
        val subHeader: TextView
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val spinner = ProgressBar(context)
        val header = TextView(context).apply { gravity = Gravity.CENTER }
        val subHeader = TextView(context).apply { gravity = Gravity.CENTER }
        val messages = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(spinner)
            addView(header)
            addView(subHeader)
        }
        val content = FrameLayout(context).apply {
            // The message column lies over the list, and both fill the frame.
            addView(list, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(messages, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        /**
         * The refresh layout gets a single child, the frame, which holds the list and the
         * messages.
         */
        val refreshLayout = SwipeRefreshLayout(context).apply { addView(content) }
        views = Views(refreshLayout, list, spinner, messages, header, subHeader)
        return refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = views ?: return
        adapter = MyPurchasesListAdapter(this, actionViewModel, eSpotToaViewModel, viewLifecycleOwner)
        views.list.adapter = adapter
        // dy > 0 keeps upward scrolls and the dy 0 calls after layout passes from loading;
        // canScrollVertically(1) being false means the list is at its bottom.
        views.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reaching the end of the list loads the next page of past purchases.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    listViewModel.loadPurchases()
                }
            }
        })
        views.refreshLayout.setOnRefreshListener { listViewModel.refreshList() }

        // Both observers stop at onDestroyView, and a recreated view receives the latest state
        // again, so it is redrawn without a reload.
        listViewModel.state.observe(viewLifecycleOwner) { render(it) }
        listViewModel.goToOrderDetailsEvent.observe(viewLifecycleOwner) { onItemClicked(it) }

        // Loads only when the activity-scoped state is still empty; a view recreated later reuses
        // the state already held.
        if (listViewModel.state.value == null) {
            listViewModel.refreshList()
        }
        loadToa()
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed views remains while the fragment
        // itself lives on.
        views = null
        super.onDestroyView()
    }

    override fun onItemClicked(summary: OrderSummary) {
        stateViewModel.goToDetails(summary)
    }

    private fun render(state: MyPurchasesListState) {
        val views = views ?: return
        views.refreshLayout.isRefreshing = state.isRefreshing
        views.spinner.isVisible = state.spinnerVisible
        views.list.isVisible = state.listVisible
        views.header.setTextOrHide(state.headerMessageResource)
        views.subHeader.setTextOrHide(state.subHeaderMessageResource)
        // The column shows when any of its three children shows; spinner hidden and both message
        // resources 0 hide it.
        views.messages.isVisible = state.spinnerVisible || views.header.isVisible || views.subHeader.isVisible
        // Only Success carries rows; other states leave the adapter's last items in place.
        if (state is MyPurchasesListState.Success) {
            adapter.items = state.adapterItems
        }
    }

    /**
     * 0 stands for no text.
     */
    private fun TextView.setTextOrHide(textRes: Int) {
        // 0 hides the view instead of being passed to setText.
        isVisible = textRes != 0
        if (textRes != 0) setText(textRes)
    }

    private fun loadToa() {
        // With no request from the view model, no TOA is loaded.
        listViewModel.getESpotRequest()?.let { request ->
            eSpotToaViewModel.loadToa(
                request,
                LayoutTypeSpecifications.deviceType(context),
                ESpotAnalyticsScope.MyPurchasesList
            )
        }
    }

    companion object {
        private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

        fun newInstance() = MyPurchasesListFragment()
    }
}
