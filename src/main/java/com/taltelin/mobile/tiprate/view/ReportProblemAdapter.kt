package com.taltelin.mobile.tiprate.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.model.TipRateItem
import com.taltelin.mobile.tiprate.setFormattedText
import com.taltelin.mobile.ui.extensions.inflate

/**
 * RecyclerView Adapter for Report Problem list
 * Requires a TipRateViewModel
 */
class ReportProblemAdapter (
    val viewModel: TipRateViewModel
) : ListAdapter<TipRateItem, ReportProblemAdapter.TipRateViewHolder>(TipRateCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipRateViewHolder =
        TipRateViewHolder(parent.inflate(R.layout.tip_rate_report_problems_item), viewModel)

    override fun onBindViewHolder(holder: TipRateViewHolder, position: Int) {
        // Items come from viewModel.items, not the ListAdapter's submitted list; position must
        // stay below getItemCount, which reads the same list.
        val item = (viewModel.items.value ?: listOf())[position]
        holder.bind(item)
    }

    // For this implementation, getItemCount is also linked directly to the number of items in the ViewModel object
    override fun getItemCount(): Int {
        // A null items value counts as an empty list.
        return viewModel.items.value?.size ?: 0
    }

    class TipRateViewHolder(itemView: View, val viewModel: TipRateViewModel) : RecyclerView.ViewHolder(itemView) {
        val ivProduct: ImageView = itemView.findViewById(R.id.iv_tip_rate_problem)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_tip_rate_problem_name)
        val tvQty: TextView = itemView.findViewById(R.id.tv_tip_rate_problem_qty)
        val tvReason: TextView = itemView.findViewById(R.id.tv_tip_rate_problem_reason)
        val btnReport: Button = itemView.findViewById(R.id.btn_tip_rate_problem_report)
        val btnCancel: Button = itemView.findViewById(R.id.btn_tip_rate_problem_report_cancel)
        val ksProblems: KdsSpinner = itemView.findViewById(R.id.ks_tip_rate_problem)
        val context: Context = itemView.context

        /**
         * Holders are recycled, so every bind replaces the listeners; each closure captures the
         * item for this bind.
         */
        fun bind(item: TipRateItem) {
            // Use KDS image extensions to load thumbnail images
            ivProduct.loadSpinner(item.imageUrl)

            tvTitle.text = item.description
            tvQty.setFormattedText(R.string.tip_rate_qty, item.quantity)

            // On Report button press, activate the reporting UI views and hide Report button
            btnReport.setOnClickListener { showHideReason(true, item) }
            btnCancel.setOnClickListener { showHideReason(false, item) }

            // When option selected in reason drop-down, store that index and update the selected value to the TipRateItem
            ksProblems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener  {
                // Choosing a reason stores its index and keeps the reason UI shown, which also
                // refreshes problemString.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    item.problemIndex = position
                    showHideReason(true, item)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

            // Show problem/reason UI only if the item already has a problem
            showHideReason(item.hasProblem, item)
        }

        // Handle showing and hiding problem/reason UI, updating TipRateItem object values, and calling TipRateViewModel
        // updateProblems
        private fun showHideReason(shouldShow: Boolean, item: TipRateItem) {
            tvReason.visibility = if (shouldShow) View.VISIBLE else View.GONE
            btnCancel.visibility = if (shouldShow) View.VISIBLE else View.GONE
            ksProblems.visibility = if (shouldShow) View.VISIBLE else View.GONE
            btnReport.visibility = if (shouldShow) View.GONE else View.VISIBLE
            // A problemIndex of -1 means no reason was chosen, so the spinner keeps its current
            // selection.
            if (shouldShow && item.problemIndex >= 0) { // has a previous reason
                ksProblems.setSelection(item.problemIndex)
            }
            // Read after setSelection so the stored index and label match the spinner; hiding
            // clears the label and sets the index to -1, dropping the reason.
            item.apply {
                hasProblem = shouldShow
                problemString = if (shouldShow) ksProblems.messageLabel else ""
                problemIndex =  if (shouldShow) ksProblems.selectedItemPosition else -1
            }
            // Called on every show and hide, including each bind.
            viewModel.updateProblems()
        }
    }

    class TipRateCallback : DiffUtil.ItemCallback<TipRateItem>() {
        /**
         * Items match only when they are the same instance; contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: TipRateItem, newItem: TipRateItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: TipRateItem, newItem: TipRateItem) = oldItem == newItem
    }
}
