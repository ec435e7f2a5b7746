/*
 * Offers every Thickness as a single-choice list with the argument's value checked, and calls
 * thicknessChange with each tapped choice. Unlike the other pickers, it never hides and reports
 * nothing at start.
 */
package com.taltelin.mobile.orderAhead.productDetail.thickness

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.productDetail.ChoiceAdapter
import com.taltelin.mobile.ui.BaseFragment

/**
 * How thick a sliced product is cut, one choice of [Thickness].
 */
class OrderAheadThicknessFragment : BaseFragment(R.layout.fragment_oh_choices, false) {

    /**
     * Held by this instance only (not saved with the arguments).
     */
    var thicknessChange: ((Thickness) -> Unit)? = null

    /**
     * Labels are resolved with getString when rows bind, which happens only after the view exists.
     */
    private val adapter = ChoiceAdapter<Thickness>(
        name = { getString(it.labelRes) },
        multiSelect = false,
        onChange = { checked -> checked.firstOrNull()?.let { thicknessChange?.invoke(it) } }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument leaves every row unchecked.
        val current = arguments?.getParcelable<Thickness>(THICKNESS_ARGUMENT)
        view.findViewById<TextView>(R.id.oh_choices_title).text = getString(R.string.order_ahead_thickness_title)
        view.findViewById<RecyclerView>(R.id.oh_choices_items).adapter = adapter
        // Rows follow declaration order: THIN, REGULAR, THICK.
        adapter.setItems(Thickness.values().toList(), listOfNotNull(current))
    }

    companion object {
        const val TAG = "ORDER_AHEAD_THICKNESS_FRAGMENT"
        const val THICKNESS_ARGUMENT = "thickness"
    }
}
