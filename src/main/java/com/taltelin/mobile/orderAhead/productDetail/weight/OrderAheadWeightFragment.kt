/*
 * Loads the service's weights through its own OrderAheadOptionsViewModel and shows them as a
 * single-choice list. It calls weightChange with each tapped weight. The view is hidden until a
 * non-empty list arrives, so a failed load leaves it hidden.
 */
package com.taltelin.mobile.orderAhead.productDetail.weight

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.productDetail.ChoiceAdapter
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadOptionsViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The weights a deli product can be ordered by, one of which is chosen; hidden when the service
 * lists none.
 */
class OrderAheadWeightFragment : BaseFragment(R.layout.fragment_oh_choices) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadOptionsViewModel by viewModels { viewModelFactory }

    /**
     * Held by this instance only (not saved with the arguments).
     */
    var weightChange: ((Weight) -> Unit)? = null

    private val adapter = ChoiceAdapter<Weight>(
        name = { it.name },
        multiSelect = false,
        onChange = { checked -> checked.firstOrNull()?.let { weightChange?.invoke(it) } }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps are not written back into the arguments, so a recreated view checks this starting
        // weight again.
        val current = arguments?.getParcelable<Weight>(WEIGHT_ARGUMENT)
        view.visibility = View.GONE
        view.findViewById<TextView>(R.id.oh_choices_title).text = getString(R.string.order_ahead_weight_title)
        view.findViewById<RecyclerView>(R.id.oh_choices_items).adapter = adapter
        viewModel.weights.observe(viewLifecycleOwner) { weights ->
            adapter.setItems(weights, listOfNotNull(current))
            view.visibility = if (weights.isEmpty()) View.GONE else View.VISIBLE
        }
        // Skipped when a list is already held; the observer above then receives that list.
        if (viewModel.weights.value == null) viewModel.loadWeights()
    }

    companion object {
        const val TAG = "ORDER_AHEAD_WEIGHT_FRAGMENT"
        const val WEIGHT_ARGUMENT = "weight"
    }
}
