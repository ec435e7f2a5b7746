/*
 * Shows one patient's prescription history on a screen backed by a view model scoped to the host
 * activity. onViewCreated subscribes to the view state and then asks the view model to load, and
 * each state switches the progress indicator, patient card and list on or off. The adapter calls
 * back through the Action methods for item taps, calling the pharmacy line and opening tracking
 * links, and these pass navigation and analytics to the view model. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescriptionHistoryFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * The fragment responsible for displaying past and recently refilled prescriptions for a patient
 */
class PrescriptionHistoryFragment : AbstractFragment(), PrescriptionHistoryAdapter.Action {

    private var _binding: PrescriptionHistoryFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code that touches the
     * binding must run only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of the activity; viewModelFactory must be injected before the
     * first access.
     */
    private val viewModel: PrescriptionHistoryViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays null until the first Success state, and the picker then receives an empty string
     * instead.
     */
    private var selectedPatientNumber: String? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, once per fragment instance, so it survives view recreation and is reattached
     * to each new recycler in onViewCreated.
     */
    private val adapter: PrescriptionHistoryAdapter by lazy {
        PrescriptionHistoryAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before init means the fragment is already observing when init emits its
        // first state.
        setupObservers()
        viewModel.init()
        binding.prescriptionHistoryRecycler.adapter = adapter
        binding.patientSwitch.setSafeOnClickListener {
            viewModel.fireAnalyticsForSwitchPatient()
            showPatientSelector()
        }
    }

    private fun showPatientSelector() {
        // The tag lookup stops a second picker from stacking when the switch is tapped while one
        // is already showing.
        val fragment =
            childFragmentManager.findFragmentByTag("PrescriptionHistoryPatientList") as PrescriptionHistoryPatientList?
        if (fragment == null) {
            PrescriptionHistoryPatientList.build(selectedPatientNumber.orEmpty())
                .show(childFragmentManager, "PrescriptionHistoryPatientList")
        }
    }

    private fun setupObservers() {
        viewModel.historyViewState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
    }

    private fun handleViewState(result: PrescriptionHistoryViewModel.HistoryViewState) {
        when (result) {
            PrescriptionHistoryViewModel.HistoryViewState.Loading -> {
                binding.apply {
                    patientCard.isVisible = false
                    prescriptionHistoryRecycler.isVisible = false
                    prescriptionHistoryProgress.isVisible = true
                }
            }

            is PrescriptionHistoryViewModel.HistoryViewState.Success -> {
                // Kept so that a picker opened later is built with the patient currently on
                // screen.
                selectedPatientNumber = result.patient.patientNumber
                adapter.setHistoryItems(result.historyItems)
                binding.apply {
                    patientName.text = result.patient.name
                    patientDob.text =
                        getString(R.string.prescription_history_patient_dob, result.patient.dob)
                    patientGender.text = result.patient.gender
                    prescriptionHistoryProgress.isVisible = false
                    patientCard.isVisible = true
                    prescriptionHistoryRecycler.isVisible = true
                }
            }

            is PrescriptionHistoryViewModel.HistoryViewState.Failure -> {
                binding.apply {
                    patientCard.isVisible = false
                    prescriptionHistoryRecycler.isVisible = false
                    prescriptionHistoryProgress.isVisible = false
                    // The dialog is the only way forward from a failure, because its button
                    // finishes the activity.
                    showAlertDialog(result.errorMessage)
                }
            }

            // Leaves the views as they are and only asks the activity to sign on; if the host is
            // not a PrescriptionHistoryActivity, nothing happens.
            PrescriptionHistoryViewModel.HistoryViewState.UnauthorizedUser -> {
                (activity as? PrescriptionHistoryActivity)?.pharmacySignOnNotification()
            }
        }
    }

    /**
     * Reuses a dialog already registered under the tag and builds a new non-cancelable one only if
     * none exists. A reused dialog keeps the message it was first given, and the isAdded check
     * stops repeated failures from showing it twice.
     */
    private fun showAlertDialog(message: String) {
        var fragment = childFragmentManager
            .findFragmentByTag("AlertDialogWithListener") as AlertDialogFragment?

        if (fragment == null) {
            fragment = AlertDialogFragment
                .alertDialogFragment(
                    getString(R.string.common_ok),
                    message
                )
                .withCancelable(false)
                .withClickListener(
                    AlertDialogFragment.AlertDialogClickListener { _, _ ->
                        activity?.finish()
                    },
                    0
                )
                .build()
        }
        if (fragment?.isAdded != true) {
            fragment?.show(
                childFragmentManager,
                "AlertDialogWithListener"
            )
        }
    }

    override fun onRecentItemSelected(
        item: RecentPrescriptionItem,
        realPosition: Int
    ) {
        // Navigation runs before analytics, but both always run for a recent-item tap.
        viewModel.navigateToRefillDetails(item)
        viewModel.fireAnalyticsForFillDetails(realPosition)
    }

    override fun onPastItemSelected(
        item: PastPrescriptionItem,
        realPosition: Int
    ) {
        viewModel.navigateToPrescriptionDetails(item, realPosition)
    }

    override fun callPPS() {
        // runCatching swallows any exception, for example when no app can handle the dial intent,
        // so the tap does nothing instead of crashing.
        runCatching {
            val pharmacyServicePhoneNumber = getString(
                R.string.pharmacy_prescription_history_PPS_phone_number_text
            )
            viewModel.fireAnalyticsForCallPPS(pharmacyServicePhoneNumber)
            // Is false when the fragment has no activity or the device lacks telephony, and
            // IntentUtil picks the intent based on this flag.
            val isTelephonyHardwareEnabled =
                activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) == true
            val intent = IntentUtil.buildIntentForDialingPhoneNumber(
                isTelephonyHardwareEnabled,
                pharmacyServicePhoneNumber
            )
            startActivity(intent)
        }
    }

    override fun openTrackingLink(link: String) {
        try {
            viewModel.fireAnalyticsForTrackingLink(link)
            startActivity(
                IntentUtil.buildIntentForOpeningWebpage(Uri.parse(link).toString())
            )
        } catch (e: Exception) {
            // If analytics, URI parsing or starting the browser throws, the user is offered the
            // pharmacy phone line instead.
            callPPS()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to stop the
        // destroyed view from being held.
        _binding = null
    }

    companion object {
        const val TAG = "PrescriptionHistoryFragment"

        fun newInstance(): PrescriptionHistoryFragment {
            return PrescriptionHistoryFragment()
        }
    }
}
