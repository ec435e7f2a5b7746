/*
 * Shows the bagged items of the activity-scoped SbgHomeViewModel in a bottom sheet that is either
 * collapsed or expanded. The expanded flag is the only state here. toggleBagView flips it and
 * reports the matching BottomSheetBehavior constant to the view model. showState then derives from
 * the flag and the adapter's item count whether the list, the empty text and the activity's bag
 * scrim are visible. The flag survives recreation through the saved instance state, and the items
 * come back through the view model's LiveData.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.repository.SbgBagItem
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The bag at the bottom of the Scan, Bag, Go home screen: collapsed to its title over the camera,
 * expanded to the list of bagged products, each of which opens its product card again or can be
 * taken out. The home screen dims the camera with its bag scrim while the bag is expanded.
 */
class SbgBagBottomSheetFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the host activity, so every fragment of that
     * activity using it shares the same bag.
     */
    private val sbgHomeViewModel: SbgHomeViewModel by activityViewModels { viewModelFactory }

    private val adapter = BagAdapter()

    /**
     * showState, toggleBagView and onSaveInstanceState read this flag, and only toggleBagView
     * changes it after creation.
     */
    private var expanded = false

    override fun getLayoutId(): Int = R.layout.fragment_sbg_bag_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is restored before showState first runs, so a recreated screen keeps the bag
        // open; on first creation it starts collapsed.
        expanded = savedInstanceState?.getBoolean(STATE_EXPANDED) ?: false
        view.findViewById<RecyclerView>(R.id.sbg_bag_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SbgBagBottomSheetFragment.adapter
        }
        view.findViewById<TextView>(R.id.sbg_bag_title).setSafeOnClickListener { toggleBagView() }
        // Each emitted list replaces the adapter's items and reapplies visibility, because the
        // empty text depends on the count.
        sbgHomeViewModel.bagItemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            showState()
        }
        // This applies the restored flag at once, before the LiveData delivers; while collapsed it
        // hides both the list and the empty text.
        showState()
    }

    /**
     * Expands a collapsed bag, collapses an expanded one.
     */
    fun toggleBagView() {
        expanded = !expanded
        showState()
        // The view model hears the new state only after the views have already changed.
        sbgHomeViewModel.onBagSheetStateChanged(
            if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        )
    }

    private fun showState() {
        // Without a view, before onViewCreated or after onDestroyView, there is nothing to update.
        val view = view ?: return
        val empty = adapter.itemCount == 0
        // Expanded with 3 items shows the list, expanded with 0 shows the empty text, and
        // collapsed hides both.
        view.findViewById<RecyclerView>(R.id.sbg_bag_recycler_view).isVisible = expanded && !empty
        view.findViewById<TextView>(R.id.sbg_bag_empty).isVisible = expanded && empty
        (activity as? SbgProductBottomSheetListener)?.getBagScrim()?.isVisible = expanded
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under STATE_EXPANDED so that onViewCreated can restore it.
        outState.putBoolean(STATE_EXPANDED, expanded)
    }

    private inner class BagAdapter : RecyclerView.Adapter<BagItemViewHolder>() {

        /**
         * Prices are always formatted as US dollars, so 3.5 shows as "$3.50".
         */
        private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)

        var items: List<SbgBagItem> = emptyList()
            set(value) {
                field = value
                // The whole list is refreshed, so each emission rebinds every row.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagItemViewHolder =
            BagItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sbg_bag_item, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: BagItemViewHolder, position: Int) {
            val item = items[position]
            val context = holder.itemView.context
            holder.name.text = item.description
            // Items awaiting the scale show a weighing note instead of a count.
            holder.quantity.text = if (item.needsWeighing) {
                context.getString(R.string.sbg_bag_item_needs_weighing)
            } else {
                context.getString(R.string.sbg_bag_item_quantity, item.quantity)
            }
            holder.price.text = currencyFormat.format(item.linePrice)
            // Tapping a row collapses the bag first, then hands the item to onBagItemSelected.
            holder.itemView.setSafeOnClickListener {
                toggleBagView()
                sbgHomeViewModel.onBagItemSelected(item)
            }
            holder.remove.setSafeOnClickListener {
                // The rows here change only when bagItemsLiveData emits again, not directly on
                // this tap.
                sbgHomeViewModel.removeFromBag(item)
            }
        }
    }

    private class BagItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sbg_bag_item_name)
        val quantity: TextView = view.findViewById(R.id.sbg_bag_item_quantity)
        val price: TextView = view.findViewById(R.id.sbg_bag_item_price)
        val remove: ImageButton = view.findViewById(R.id.sbg_bag_item_remove)
    }

    companion object {
        private const val STATE_EXPANDED = "SbgBagExpanded"
    }
}
