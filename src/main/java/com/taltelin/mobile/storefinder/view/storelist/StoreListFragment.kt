/*
 * Shows the stores of the store finder's current result as a tappable list under a filter button,
 * with every view built in code except the rows. The view model is taken from the host activity,
 * so the list follows that shared result. Each new result replaces the adapter's whole list. The
 * tap listener comes from newInstance or, failing that, from the host activity in onAttach, and it
 * is cleared in onDetach. Rows inflate row_store_list and show the name, address, distance and
 * phone of each store.
 */
package com.taltelin.mobile.storefinder.view.storelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The stores of the store finder's current result as a list, in the bottom sheet. Tapping a
 * store tells the [StoreListFragmentListener]; the filter button opens the store filters.
 */
class StoreListFragment : BaseFragment() {

    /**
     * Told when the customer taps a store of the list.
     */
    interface StoreListFragmentListener {
        fun onStoreItemClicked(store: TaltelinStore, index: Int)
    }

    /**
     * This must be set before viewModel is first read in onViewCreated, because the delegate below
     * builds the view model with it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the host activity, so this is the same
     * StoreFinderViewModel instance the activity and its other fragments use.
     */
    private val viewModel by activityViewModels<StoreFinderViewModel> { viewModelFactory }

    private var listener: StoreListFragmentListener? = null

    /**
     * One adapter is created per fragment and reused across view re-creations. The lambda reads
     * listener at tap time, so a listener set later, or cleared in onDetach, is respected.
     */
    private val adapter = StoreListAdapter { store, index -> listener?.onStoreItemClicked(store, index) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After a re-creation the fragment is rebuilt without newInstance; the host activity is
        // the listener then.
        if (listener == null) {
            // as? yields null when the activity does not implement the interface, so taps are then
            // ignored instead of crashing.
            listener = context as? StoreListFragmentListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // The dialog is shown in parentFragmentManager, so it belongs to the same manager as this
        // fragment rather than to its children.
        val filterButton = Button(context).apply {
            setText(R.string.store_finder_filter_button)
            setOnClickListener {
                StoreFilterDialogFragment.newInstance()
                    .show(parentFragmentManager, StoreFilterDialogFragment.TAG)
            }
        }
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a bare adapter would mean
            // RecyclerView's own adapter property.
            adapter = this@StoreListFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filterButton, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // In the vertical layout, MATCH_PARENT height gives the list all the space left below
            // the wrap-content button.
            addView(recyclerView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. On
        // re-observing, LiveData delivers the current value at once, so a re-created view is
        // refilled.
        viewModel.currentDataLiveData.observe(viewLifecycleOwner) { result ->
            // Every other result empties the list; the activity shows why.
            adapter.submit((result as? StoreListResult.Success)?.storeList.orEmpty())
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * One row a store: name, address, distance and phone number.
     */
    private class StoreListAdapter(
        private val onStoreClicked: (TaltelinStore, Int) -> Unit
    ) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

        private var stores: List<TaltelinStore> = emptyList()

        fun submit(newStores: List<TaltelinStore>) {
            stores = newStores
            // Every row is rebound, with no item animations.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = stores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
            StoreViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_store_list, parent, false)
            )

        override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
            val store = stores[position]
            holder.bind(store)
            holder.itemView.setOnClickListener {
                val index = holder.adapterPosition
                // The position is read when the tap happens, not when the row was bound, so the
                // index matches the list at that moment. For example, tapping the third row
                // reports stores[2] and 2. NO_POSITION, which occurs while the row is being
                // removed or laid out, drops the tap.
                if (index != RecyclerView.NO_POSITION) onStoreClicked(stores[index], index)
            }
        }

        class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val name: TextView = view.findViewById(R.id.store_list_tv_pickup_loc_name)
            private val address: TextView = view.findViewById(R.id.store_list_tv_pickup_loc_address)
            private val distance: TextView = view.findViewById(R.id.store_list_tv_pickup_loc_distance)
            private val phone: TextView = view.findViewById(R.id.store_list_tv_phone)

            fun bind(store: TaltelinStore) {
                // A non-null vanityName always wins, even an empty one.
                name.text = store.vanityName ?: store.name
                address.text = store.storeAddress
                val miles = store.distance
                // Rows are recycled, so visibility is set on every bind; otherwise a hidden
                // distance could carry over to the next store.
                distance.visibility = if (miles == null) View.GONE else View.VISIBLE
                distance.text = miles?.let {
                    itemView.context.getString(R.string.store_finder_distance_miles, it)
                }
                // A null, empty or whitespace phone number hides the view.
                phone.visibility = if (store.phone.isNullOrBlank()) View.GONE else View.VISIBLE
                phone.text = store.phone
            }
        }
    }

    companion object {
        /**
         * The listener lives only in a field and is set before attach, so onAttach keeps it
         * instead of taking the activity.
         */
        fun newInstance(listener: StoreListFragmentListener): StoreListFragment =
            StoreListFragment().apply { this.listener = listener }
    }
}
