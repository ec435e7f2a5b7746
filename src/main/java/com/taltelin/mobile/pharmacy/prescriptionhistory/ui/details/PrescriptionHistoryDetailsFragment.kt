/*
 * Hosts the fill details list: the view model turns the RecentPrescriptionItem in the arguments
 * into rows, and this fragment hands each list it emits to PHDetailsAdapter. Create it through
 * build so that ARG_ITEM is present. The binding exists only while the view does, but the view
 * model and adapter outlive a recreated view.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import javax.inject.Inject

/**
 * Shows the fill details of one recent prescription fill, or of one fill from a past
 * prescription's refill history.
 */
class PrescriptionHistoryDetailsFragment : AbstractFragment(), PHDetailsAdapter.Action {

    /**
     * Nullable so that onDestroyView can release the view hierarchy while the fragment itself
     * lives on.
     */
    private var _binding: PrescHistoryFillDetailsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The viewModels delegate calls this factory the first time viewModel is read, which happens
     * in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PrescriptionHistoryDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment and reused by every recreated view; this fragment is the adapter's
     * Action callback.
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
        binding.prescriptionDetailsProgress.isVisible = false
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so setList
        // never reaches a recycler that is gone.
        viewModel.fillDetails.observe(viewLifecycleOwner) { details ->
            adapter.setList(details)
        }
        // With no item under ARG_ITEM, init is skipped and the list stays empty. Each view
        // creation calls init again, which rebuilds the rows and fires the analytics scenario
        // again.
        requireArguments().getParcelable<RecentPrescriptionItem>(ARG_ITEM)?.let { viewModel.init(it) }
    }

    /**
     * The fill details show no refill history, so no refill row can be chosen here.
     */
    override fun showFillDetailsFromRefillEvent(item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        private const val ARG_ITEM = "recent_prescription_item"

        fun build(item: RecentPrescriptionItem): PrescriptionHistoryDetailsFragment =
            PrescriptionHistoryDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_ITEM, item) }
            }
    }
}
