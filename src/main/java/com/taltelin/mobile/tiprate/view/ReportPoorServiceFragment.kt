/*
 * Shows three poor-service checkboxes (communication, friendliness, professionalism) and mirrors
 * their state in the activity-shared TipRateViewModel. onViewCreated first checks each box
 * according to viewModel.poorServices. It then attaches listeners that report every change to
 * updatePoorServices with the matching PoorService value and the new checked state.
 */
package com.taltelin.mobile.tiprate.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.model.PoorService
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Report Poor Service Fragment
 * Covers Report Poor Service in the tip & rate flow
 */
class ReportPoorServiceFragment : BaseFragment(R.layout.report_poor_service_fragment){

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Shared with the activity, so selections persist when this screen is left and reopened.
     */
    val viewModel: TipRateViewModel by activityViewModels { vmFactory } // shared with activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setTitle(getString(R.string.report_poor_service))
        // Runs before listeners are attached, so restoring saved state does not call
        // updatePoorServices.
        setupPreselection()
        setupClickListeners()
    }

    // Check any previously selected poor service items
    private fun setupPreselection() {
        // A box is checked only if its PoorService is already in the set; otherwise it is cleared.
        requireView().findViewById<CheckBox>(R.id.report_problem_communication_cb).isChecked = viewModel.poorServices.contains(PoorService.COMMUNICATION)
        requireView().findViewById<CheckBox>(R.id.report_problem_friendliness_cb).isChecked = viewModel.poorServices.contains(PoorService.FRIENDLINESS)
        requireView().findViewById<CheckBox>(R.id.report_problem_professionalism_cb).isChecked = viewModel.poorServices.contains(PoorService.PROFESSIONALISM)
    }

    // Update ViewModel's checked values when appropriate checkbox is changed.
    private fun setupClickListeners() {
        // Fires on both checking and unchecking, passing the new state so the view model can add
        // or remove the item.
        requireView().findViewById<CheckBox>(R.id.report_problem_communication_cb).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePoorServices(PoorService.COMMUNICATION, isChecked)
        }
        requireView().findViewById<CheckBox>(R.id.report_problem_friendliness_cb).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePoorServices(PoorService.FRIENDLINESS, isChecked)
        }
        requireView().findViewById<CheckBox>(R.id.report_problem_professionalism_cb).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePoorServices(PoorService.PROFESSIONALISM, isChecked)
        }
    }
}
