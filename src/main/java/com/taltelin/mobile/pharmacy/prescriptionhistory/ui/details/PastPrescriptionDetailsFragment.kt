/*
 * Shows the details of one past prescription, driven by a view model that loads them from the
 * patient id and rx record number passed in the arguments. Two observers, bound to the view's
 * lifecycle, connect the pieces. The detail state switches between the progress bar, the filled
 * list and an error dialog. A destination item opens the fill details fragment in the parent's
 * container. When a refill row is tapped, the adapter calls back into this fragment, which hands
 * the event to the view model instead of navigating itself.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * Shows the details of one past prescription with its refill history; choosing a fill of the
 * history opens that fill's details over it.
 */
class PastPrescriptionDetailsFragment : AbstractFragment(), PHDetailsAdapter.Action {

    /**
     * This field is cleared in onDestroyView, so the fragment keeps no reference to views that
     * have been torn down.
     */
    private var _binding: PrescHistoryFillDetailsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The factory must be injected before the viewModel delegate is first read, which happens in
     * onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PastPrescriptionDetailsViewModel by viewModels { viewModelFactory }

    /**
     * The adapter is created once per fragment and reused by every recreated view, with this
     * fragment as its row action handler.
     */
    private val adapter: PHDetailsAdapter by lazy { PHDetailsAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescHistoryFillDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phFillDetailsRecycler.adapter = adapter
        viewModel.detailsViewState.observe(viewLifecycleOwner) { handleViewState(it) }
        // If a destination is delivered again, the tag check in showFillDetails stops a second
        // copy from being stacked.
        viewModel.detailsDestination.observe(viewLifecycleOwner) { showFillDetails(it) }
        // Only the first creation loads; a recreated view keeps the view model's last state.
        if (savedInstanceState == null) {
            // requireArguments throws when no arguments were set, so create this fragment through
            // build.
            viewModel.init(
                requireArguments().getString(ARG_PATIENT_ID),
                requireArguments().getString(ARG_RX_RECORD_NUMBER)
            )
        }
    }

    private fun handleViewState(state: PastPrescriptionDetailsViewModel.DetailsViewState) {
        when (state) {
            PastPrescriptionDetailsViewModel.DetailsViewState.Loading -> {
                // While loading, the list is hidden so that stale rows do not show under the
                // progress bar.
                binding.phFillDetailsRecycler.isVisible = false
                binding.prescriptionDetailsProgress.isVisible = true
            }
            is PastPrescriptionDetailsViewModel.DetailsViewState.Success -> {
                // The list is filled before it is made visible.
                adapter.setList(state.detailItems)
                binding.prescriptionDetailsProgress.isVisible = false
                binding.phFillDetailsRecycler.isVisible = true
            }
            is PastPrescriptionDetailsViewModel.DetailsViewState.Failure -> {
                // A failure leaves the list's visibility as the last state set it and only adds
                // the dialog.
                binding.prescriptionDetailsProgress.isVisible = false
                showAlertDialog(state.errorMessage)
            }
        }
    }

    /**
     * The dialog's button closes these details and returns to the history.
     */
    private fun showAlertDialog(message: String) {
        // The tag check keeps a repeated failure from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag(TAG_ERROR_DIALOG) == null) {
            AlertDialogFragment
                .alertDialogFragment(getString(R.string.common_ok), message)
                .withCancelable(false)
                .withClickListener(
                    AlertDialogFragment.AlertDialogClickListener { _, _ ->
                        parentFragmentManager.popBackStack()
                    },
                    0
                )
                .build()
                .show(childFragmentManager, TAG_ERROR_DIALOG)
        }
    }

    private fun showFillDetails(item: RecentPrescriptionItem) {
        if (parentFragmentManager.findFragmentByTag(TAG_FILL_DETAILS) == null) {
            // add, rather than replace, places the fill details over this fragment, and the back
            // stack entry lets Back return here.
            parentFragmentManager
                .beginTransaction()
                .add(R.id.content_container, PrescriptionHistoryDetailsFragment.build(item), TAG_FILL_DETAILS)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun showFillDetailsFromRefillEvent(item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent) {
        // The fill details open only when detailsDestination delivers an item to showFillDetails.
        viewModel.navigateToFillDetailsFromRefillEvent(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super.onDestroyView, and binding must not be read after
        // this point.
        _binding = null
    }

    companion object {
        private const val ARG_PATIENT_ID = "patient_id"
        private const val ARG_RX_RECORD_NUMBER = "rx_record_number"
        private const val TAG_ERROR_DIALOG = "PastPrescriptionDetailsError"

        /**
         * Same tag the activity gives the fill details fragment, so only one is ever stacked.
         */
        private const val TAG_FILL_DETAILS = "PrescriptionHistoryDetailsFragment"

        fun build(patientId: String, rxRecordNumber: String): PastPrescriptionDetailsFragment =
            PastPrescriptionDetailsFragment().apply {
                // Both ids travel as string arguments, so they are available again when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PATIENT_ID, patientId)
                    putString(ARG_RX_RECORD_NUMBER, rxRecordNumber)
                }
            }
    }
}
