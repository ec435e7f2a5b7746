/*
 * Shows a prescription tracker status screen from a ready state that is handed in through
 * newInstance. newInstance stores that state and its patient name in the arguments. onViewCreated
 * registers the tracker-items observer, sets the welcome text and guest link based on sign-in, and
 * then passes the state's map to the view model's init. Each status the view model emits either
 * fills the overview counts, cost and list adapter, or hides them and shows the no-prescription
 * group.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RxTrackerStatusFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerViewModel
import com.taltelin.mobile.pharmacy.util.capitalizeWords
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Fragment to display the RxTracker Status.
 */

class RxTrackerStatusFragment : AbstractFragment() {

    private var _binding: RxTrackerStatusFragmentBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built by the injected factory, so injection must finish before viewModel
     * is first read in onViewCreated.
     */
    private val viewModel by viewModels<RxTrackerStatusViewModel> { viewModelFactory }

    /**
     * The adapter belongs to the fragment, not the view, so the same instance and its data are
     * reattached when the view is recreated.
     */
    private val adapter: RxTrackerStatusAdapter by lazy { RxTrackerStatusAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RxTrackerStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter first stops the long-lived adapter from staying attached to the
        // destroyed recycler view.
        binding.rxTrackerStatusRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before init, because it resets the views to the populated layout; running
        // it later could undo a no-prescription state already shown.
        setupObservers()

        with(binding) {
            rxTrackerStatusRecyclerView.layoutManager = LinearLayoutManager(context)
            rxTrackerStatusRecyclerView.adapter = adapter
            // The link opens the enroll URL that the view model supplies, using the intent built
            // by IntentUtil.
            rxTrackerStatusGuestText.setOnMessageLink1ClickListener {
                val intent: Intent =
                    IntentUtil.buildIntentForOpeningWebpage(
                        Uri.parse(viewModel.getPharmacyEnrollUrl()).toString()
                    )
                startActivity(intent)
            }

            // If the name argument is missing, the signed-in welcome text is formatted with an
            // empty string instead.
            val patientName = arguments?.getString(EXTRA_PATIENT_NAME)
            if (viewModel.isPharmacyUserSignedIn()) {
                rxTrackerStatusWelcomeText.text = resources
                    .getString(
                        R.string.pharmacy_rx_tracker_header_welcome_prefix_with_name,
                        patientName?.capitalizeWords() ?: ""
                    )
                rxTrackerStatusGuestText.visibility = View.GONE
            } else {
                rxTrackerStatusWelcomeText.text =
                    resources.getString(R.string.pharmacy_rx_tracker_header_welcome_prefix)
                rxTrackerStatusGuestText.visibility = View.VISIBLE
            }
        }
        // If the parcelable argument is absent, init receives a null map.
        viewModel.init(
            arguments?.getParcelable<RxTrackerViewModel.RxTrackerViewState.RxStatusReady>(EXTRA_MAP)?.map
        )
    }

    private fun setupObservers() {
        with(binding) {
            // These are the defaults applied on every view creation, so a no-prescription layout
            // from an earlier view does not carry over.
            rxTrackerStatusRecyclerView.visibility = View.VISIBLE
            rxTrackerStatusOverviewGroup.visibility = View.VISIBLE
            rxTrackerStatusNoPrescriptionGroup.visibility = View.GONE
        }
        viewModel.trackerItems.observe(
            viewLifecycleOwner,
            { value ->
                when (value) {
                    is RxTrackerStatusViewModel.RxTrackerStatus.RxMapSuccess -> {
                        val overview = value.overViewItems
                        val trackerList = value.trackerList
                        with(binding) {
                            // show in-progress/ready overview data
                            rxTrackerStatusOverviewOrderText.text = overview.overViewHeaderText
                            // A count of zero hides its box. For example, inProgressRxCount 0 and
                            // readyRxCount 3 show only the ready box, with the text "3".
                            if (overview.inProgressRxCount == 0) {
                                rxTrackerStatusOverviewIpBox.visibility = View.GONE
                            } else {
                                rxTrackerStatusOverviewIpBox.visibility = View.VISIBLE
                                rxTrackerStatusOverviewIpRxNo.text =
                                    overview.inProgressRxCount.toString()
                            }
                            if (overview.readyRxCount == 0) {
                                rxTrackerStatusOverviewReadyBox.visibility = View.GONE
                            } else {
                                rxTrackerStatusOverviewReadyBox.visibility = View.VISIBLE
                                rxTrackerStatusOverviewReadyRxNo.text =
                                    overview.readyRxCount.toString()
                            }
                            rxTrackerStatusOverviewCostLabel.text = overview.totalCostLabel
                            rxTrackerStatusOverviewCostValue.text = overview.totalCostValue
                        }
                        // update recyclerview data with all tracker Items data
                        adapter.setData(trackerList)
                    }
                    is RxTrackerStatusViewModel.RxTrackerStatus.RxMapEmpty -> {
                        // This also hides the guest text, overriding the visibility chosen from
                        // sign-in.
                        showRxStatusNoPrescriptions()
                    }
                }
            }
        )
    }

    private fun showRxStatusNoPrescriptions() {
        with(binding) {
            rxTrackerStatusGuestText.visibility = View.GONE
            rxTrackerStatusRecyclerView.visibility = View.GONE
            rxTrackerStatusOverviewGroup.visibility = View.GONE
            rxTrackerStatusNoPrescriptionGroup.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "RxTrackerStatusFragment"
        private const val EXTRA_MAP = "EXTRA_MAP"
        private const val EXTRA_PATIENT_NAME = "EXTRA_PATIENT_NAME"

        fun newInstance(
            dataWrapper: RxTrackerViewModel.RxTrackerViewState.RxStatusReady
        ): RxTrackerStatusFragment {
            val args = Bundle().apply {
                // The whole state goes into the arguments so that onViewCreated can extract its
                // map for init; the name is stored separately for the welcome text.
                putParcelable(EXTRA_MAP, dataWrapper)
                putString(EXTRA_PATIENT_NAME, dataWrapper.patientName)
            }
            return RxTrackerStatusFragment().apply {
                arguments = args
            }
        }
    }
}
