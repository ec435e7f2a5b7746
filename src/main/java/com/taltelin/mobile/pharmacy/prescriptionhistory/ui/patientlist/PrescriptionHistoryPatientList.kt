/*
 * Shows a bottom-sheet dialog that lists patients and lets the user pick one. build() stores the
 * currently selected patient number in the arguments. onViewCreated attaches the adapter to the
 * recycler, observes the view model's patient list, then passes that number to the view model's
 * init. Tapping a row hands the patient and its position to the view model and dismisses the
 * dialog.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.databinding.PrescriptionHistoryPatientListBinding
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class PrescriptionHistoryPatientList : AbstractBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through the injected factory, so viewModelFactory must already be
     * set when onViewCreated first reads it.
     */
    private val viewModel by viewModels<PHPatientListViewModel>(factoryProducer = { viewModelFactory })

    private var _binding: PrescriptionHistoryPatientListBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding: PrescriptionHistoryPatientListBinding
        get() = _binding!!

    /**
     * Built once per fragment instance, so the same adapter is reused when the view is recreated;
     * each row click routes to patientSelected.
     */
    private val adapter by lazy {
        PatientListAdapter { patient, position ->
            patientSelected(patient, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionHistoryPatientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.patientListRecycler.adapter = adapter
        binding.patientListRecycler.addItemDecoration(
            PaddedDividerItemDecoration(
                context,
                adapter
            )
        )

        // Tied to the view lifecycle, so updates stop at onDestroyView and re-register with the
        // new view.
        viewModel.patientListLD.observe(viewLifecycleOwner) { patientList ->
            adapter.setPatientList(patientList)
        }

        // A missing argument or key becomes an empty string, so init always receives a non-null
        // number.
        viewModel.init(arguments?.getString(EXTRA_SELECTED_PATIENT_NUMBER).orEmpty())
    }

    private fun patientSelected(patient: PrescriptionHistoryPatient, position: Int) {
        // The selection is handed to the view model before dismiss().
        viewModel.selectPatient(patient, position)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on.
        _binding = null
    }

    companion object {

        const val TAG = "PrescriptionHistoryPatientList"

        private const val EXTRA_SELECTED_PATIENT_NUMBER = "EXTRA_SELECTED_PATIENT_NUMBER"

        fun build(selectedPatientNumber: String): PrescriptionHistoryPatientList {
            return PrescriptionHistoryPatientList().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SELECTED_PATIENT_NUMBER, selectedPatientNumber)
                }
            }
        }
    }
}
