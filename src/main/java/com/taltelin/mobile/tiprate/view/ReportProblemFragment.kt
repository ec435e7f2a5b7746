package com.taltelin.mobile.tiprate.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Report Problem Fragment
 * Covers Report Problem in the tip & rate flow
 */
class ReportProblemFragment : BaseFragment(R.layout.report_problem_fragment) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    val viewModel: TipRateViewModel by activityViewModels { vmFactory } // shared with activity

    // Report Problem Adapter requires the TipRateViewModel object shared with the activity
    private lateinit var adapter: ReportProblemAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter reads and updates the activity-scoped view model, so problem state outlives
        // this fragment's view.
        adapter = ReportProblemAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.rv_tip_rate_report_problems).run {
            setHasFixedSize(true)
            // Inside run, adapter names the RecyclerView's property, so the qualified reference
            // picks the fragment's field.
            adapter = this@ReportProblemFragment.adapter
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
