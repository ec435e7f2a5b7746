/*
 * Shows a picker of pickup stores and, for the chosen store, its dates and time windows. The whole
 * screen is driven by one LiveData stream of PickupQuotesData states from PickupQuotesViewModel.
 * User actions go to the view model: zip search, the locate button, and store, date and time taps
 * that the three adapters report through their host callbacks. handleQuoteData then sets the
 * visibility of every affected view for the Loading, error, PickupQuotes or
 * PickupQuotesStoreSelected state. The adapters live as long as the fragment, while the binding
 * exists only between onCreateView and onDestroyView. shouldShowViewMore carries the View More
 * decision from onDateSelected to the store-selected state, so the button is not shown while the
 * slots progress indicator is up.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.FalloutType.Pickup
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.DateWrapper
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.PickupQuotesData.Loading
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.PickupQuotesData.PickupQuotes
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.PickupQuotesData.PickupQuotesError
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.PickupQuotesData.PickupQuotesStoreSelected
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel.PickupQuotesErrorType
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.databinding.FragmentSchedulingPickupQuotesBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * Request code passed to requestPermissions by the locate button. onRequestPermissionsResult only
 * acts when it gets this code back; any other code falls through to super alone.
 */
private const val REQUEST_LOCATION_ACCESS = 1

/**
 * UI Component for viewing and selecting pickup quote times and locations
 */
class PickupQuotesFragment : AbstractFragment(),
    PickupQuoteDateAdapter.PickupQuoteDateAdapterHost,
    PickupQuoteTimeAdapter.PickupQuoteTimeAdapterHost,
    PickupQuotesStoreAdapter.PickupQuotesStoreAdapterHost {

    /**
     * View Binding for the Fragment
     */
    private var binding: FragmentSchedulingPickupQuotesBinding? = null

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate reads this
     * factory lazily on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily and scoped to this fragment. It is first touched in onViewCreated through
     * setupObservers, after injection has run.
     */
    private val viewModel: PickupQuotesViewModel by viewModels { viewModelFactory }

    /**
     * Adapter for selecting pickup location
     */
    private lateinit var pickupStoreAdapter: PickupQuotesStoreAdapter

    /**
     * Adapter for selecting pickup date
     */
    private lateinit var pickupDateAdapter: PickupQuoteDateAdapter

    /**
     * Adapter for selecting pickup time
     */
    private lateinit var pickupTimeAdapter: PickupQuoteTimeAdapter

    /**
     * Holds the flag to set the visibility for View More date time.
     */
    private var shouldShowViewMore = false

    /**
     * The adapters are built once per fragment instance, so they keep their data across view
     * recreation and are reattached in onViewCreated. setHasStableIds must be called before an
     * adapter is attached to a RecyclerView, because RecyclerView throws IllegalStateException
     * once the adapter has observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickupDateAdapter = PickupQuoteDateAdapter(this).apply {
            setHasStableIds(true)
        }
        pickupTimeAdapter = PickupQuoteTimeAdapter(this).apply {
            setHasStableIds(true)
        }
        pickupStoreAdapter = PickupQuotesStoreAdapter(this).apply {
            setHasStableIds(true)
        }
    }

    /**
     * Observes with viewLifecycleOwner so the observer is removed when the view is destroyed. A
     * new view registers a fresh observer, and LiveData hands it the latest state held.
     */
    private fun setupObservers() {
        viewModel.pickupQuotesDataLD.observe(this.viewLifecycleOwner) {
            handleQuoteData(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment machinery attaches the returned root itself.
        binding = FragmentSchedulingPickupQuotesBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before initViewModel is called at the end of this method, so
        // the states that call produces reach handleQuoteData.
        setupObservers()
        super.onViewCreated(view, savedInstanceState)
        binding?.pickupQuotesDateAndTime?.pickupQuotesDateRecyclerView?.adapter =
            pickupDateAdapter
        binding?.pickupQuotesDateAndTime?.pickupQuotesTimeRecyclerView?.adapter =
            pickupTimeAdapter
        // Adds a padded divider between time rows, passing the same dimension for both padding
        // arguments.
        binding?.pickupQuotesDateAndTime?.pickupQuotesTimeRecyclerView?.addItemDecoration(
            PaddedDividerItemDecoration(
                context, pickupTimeAdapter,
                com.taltelin.mobile.checkout.R.dimen.kds_size_8, com.taltelin.mobile.checkout.R.dimen.kds_size_8
            )
        )
        // Shows every time slot for the current date, hides the button and notifies the view
        // model. Later calls to onDateSelected read pickupTimeAdapter.isExpanded, so the button is
        // not shown again while the adapter reports itself expanded.
        binding?.pickupQuotesDateAndTime?.pickupQuotesViewMoreTime?.setOnClickListener {
            pickupTimeAdapter.expandTimeSlots()
            binding?.pickupQuotesDateAndTime?.pickupQuotesViewMoreTime?.gone()
            viewModel.onViewMoreTimesSelected()
        }

        val pickupQuotesStoreSelector = binding?.pickupQuotesStoreSelector
        pickupQuotesStoreSelector?.pickupQuotesStoreRecyclerView?.adapter = pickupStoreAdapter

        // Only the keyboard search action starts a zip search and closes the keyboard. Returning
        // true consumes that action, while false lets any other action go through default editor
        // handling.
        pickupQuotesStoreSelector?.zipSearch?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchZipCode(view.text.toString())
                GUIUtil.hideSoftKeyboard(pickupQuotesStoreSelector.zipSearch)
                return@setOnEditorActionListener true
            }
            false
        }

        // Clears the zip field first, so a later setCheckoutModality call sends an empty zip for
        // location-based results. When PermissionUtil.isLocationEnabled reports false, permissions
        // are requested instead, and the fetch continues in onRequestPermissionsResult.
        pickupQuotesStoreSelector?.locateButton?.setOnClickListener {
            pickupQuotesStoreSelector.zipSearch.setText("")
            if (PermissionUtil.isLocationEnabled(context)) {
                viewModel.getQuotesForLocation()
            } else {
                requestPermissions(
                    PermissionUtil.getLocationPermissions(),
                    REQUEST_LOCATION_ACCESS
                )
            }
        }

        // Starts the first quote load. The retry view shown after INITIAL_LOADING_FAILED calls
        // this again.
        viewModel.initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views are not kept alive. Every later use of binding in
        // this class is null-safe or returns early.
        binding = null
    }

    /**
     * Does nothing when no view exists. Each branch sets visibility explicitly on the views it
     * touches, because any earlier state, usually showLoading, may have left them in either state.
     */
    private fun handleQuoteData(quoteData: PickupQuotesViewModel.PickupQuotesData) {
        val binding = binding ?: return
        when (quoteData) {
            is Loading -> showLoading()
            is PickupQuotesError -> {
                when (quoteData.type) {
                    // The initial load failed: hides the store list and the whole date/time card,
                    // and shows the retry view and error logo. The zip container stays visible so
                    // the user can still search.
                    PickupQuotesErrorType.INITIAL_LOADING_FAILED -> {
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                        binding.pickupQuotesStoreSelector.zipSearchErrorMessage.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreSearchRetryError.visible()
                        binding.pickupQuotesStoreSelector
                            .pickupQuotesStoreSearchRetryError.setOnClickListener {
                                viewModel.initViewModel()
                            }
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer
                            .visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateRecyclerView.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesTimeRecyclerView.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerTop.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerBottom.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesReservationWarning.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesNoSlotsImage.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesNoSlotsText.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesEmptyTimesState.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesViewMoreTime.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesSlotsProgress.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesErrorLogo.visible()
                    }
                    PickupQuotesErrorType.SEARCH_FAILED -> {
                        // The search failed but the earlier results stay on screen. The time
                        // adapter re-selects its current slot and an inline error label is shown
                        // above the still-visible store, date and time lists.
                        pickupTimeAdapter.reselectCurrent()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreSearchRetryError.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesEmptyState.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer
                            .visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.visible()
                        binding.pickupQuotesStoreSelector.zipSearchErrorMessage.run {
                            setMessageLabel(getString(R.string.time_slots_search_failed_message))
                            visible()
                        }
                        if (quoteData.pickupWarningMessage.isNullOrBlank()) {
                            binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.gone()
                        } else {
                            binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.visible()
                            binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.text =
                                quoteData.pickupWarningMessage
                        }

                        binding.pickupQuotesDateAndTime.pickupQuotesSlotsProgress.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesEmptyTimesState.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateRecyclerView.visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesTimeRecyclerView.visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerTop.visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerBottom.visible()
                    }
                    PickupQuotesErrorType.NO_STORES_FOUND_ZIP -> {
                        // No stores matched the zip. Both adapters are emptied so no stale store
                        // or date remains, and the empty state shows the zip message. The zip
                        // container stays visible for another search.
                        pickupStoreAdapter.clearStores()
                        pickupDateAdapter.clearQuoteOptions()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer
                            .visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesEmptyState.visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreSearchRetryError.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesEmptyStateView
                            .pickupQuotesEmptyStateText.text =
                            getString(R.string.time_slots_no_stores_for_zip_message)
                        binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.gone()
                    }
                    // Same handling as the zip case, but with the location message in the empty
                    // state.
                    PickupQuotesErrorType.NO_STORES_FOUND_LOCATION -> {
                        pickupStoreAdapter.clearStores()
                        pickupDateAdapter.clearQuoteOptions()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer
                            .visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesEmptyState.visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesEmptyStateView
                            .pickupQuotesEmptyStateText.text =
                            getString(R.string.time_slots_no_stores_for_location_message)
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreSearchRetryError.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.gone()
                    }
                    PickupQuotesErrorType.FAILED_TO_UPDATE_MODALITY -> {
                        // The modality change failed. Stores stay listed but none is selected and
                        // the date options are cleared. The date/time card is shown with only its
                        // empty-times state, and the error label sits under the zip field.
                        pickupStoreAdapter.deselectAllStores()
                        pickupDateAdapter.clearQuoteOptions()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                        binding.pickupQuotesStoreSelector.zipSearchErrorMessage.visible()
                        binding.pickupQuotesStoreSelector.zipSearchErrorMessage.setMessageLabel(
                            getString(R.string.time_slots_modality_update_failed_message)
                        )
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.visible()
                        binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer
                            .visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesSlotsProgress.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateRecyclerView.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesTimeRecyclerView.gone()
                        binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.visible()
                        binding.pickupQuotesDateAndTime.pickupQuotesEmptyTimesState.visible()
                    }
                }
            }
            is PickupQuotes -> {
                // Loads stores and date windows, then immediately requests the modality for the
                // first store with the current zip text and a position argument of 1. first()
                // throws NoSuchElementException on an empty store list, so this state needs at
                // least one store. No visibility is changed here; the views keep their current
                // state until the next state arrives.
                pickupStoreAdapter.setStores(quoteData.stores)
                pickupDateAdapter.setQuoteOptionsWindows(quoteData.enrichedQuotes)
                viewModel.setCheckoutModality(
                    quoteData.stores.first().modality,
                    binding.pickupQuotesStoreSelector.zipSearch.text.toString(),
                    1
                )
            }

            is PickupQuotesStoreSelected -> {
                // Narrows the date adapter to the chosen store. The following lines restore the
                // store list and date/time views that showLoading hid.
                pickupDateAdapter.selectLocation(quoteData.storeId)

                binding.pickupQuotesStoreSelector.pickupQuotesStoreProgress.gone()
                binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.visible()
                binding.pickupQuotesStoreSelector.pickupQuotesStoreZipSearchContainer.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesSlotsProgress.gone()
                if (quoteData.pickupWarningMessage.isNullOrBlank()) {
                    binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.gone()
                } else {
                    binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.visible()
                    binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.text =
                        quoteData.pickupWarningMessage
                }

                // Applies the flag computed in onDateSelected, which leaves the button alone while
                // the slots progress indicator is visible. For example, 7 times for a date with
                // the adapter collapsed gives true, so the button appears here once loading ends.
                binding.pickupQuotesDateAndTime.pickupQuotesViewMoreTime.visibility = if (shouldShowViewMore)
                    View.VISIBLE
                else
                    View.GONE

                binding.pickupQuotesDateAndTime.pickupQuotesDateAndTimeCard.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesDateRecyclerView.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesTimeRecyclerView.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesWarningMessage.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerTop.visible()
                binding.pickupQuotesDateAndTime.pickupQuotesDateTimeDividerBottom.visible()
            }
        }
    }

    /**
     * Passes the inverse of autoSelected, so the view model gets true only for user taps. The time
     * adapter is updated before isExpanded is read, so the flag reflects the adapter after the new
     * date is set. Example: 7 times is more than PAGE_SIZE 5, so the flag is true if the adapter
     * is collapsed; exactly 5 times gives false.
     */
    override fun onDateSelected(date: DateWrapper, selectedPosition: Int, autoSelected: Boolean) {
        viewModel.onDateSelected(date, selectedPosition, autoSelected.not())
        pickupTimeAdapter.setPickupQuoteDate(date)
        shouldShowViewMore = date.times.size > PAGE_SIZE && pickupTimeAdapter.isExpanded.not()
        // While loading, the button's visibility is left to the PickupQuotesStoreSelected branch,
        // which reads shouldShowViewMore.
        if (binding?.pickupQuotesDateAndTime?.pickupQuotesSlotsProgress?.visibility != View.VISIBLE) {
            binding?.pickupQuotesDateAndTime?.pickupQuotesViewMoreTime?.visibility =
                if (shouldShowViewMore) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns early without a view. A visible zip error label means the text in the field produced
     * an error, so the field is cleared before its text is sent with the modality request. The
     * loading state is shown before the request starts.
     */
    override fun onStoreSelected(position: Int, modality: Modality) {
        val selector = binding?.pickupQuotesStoreSelector ?: return
        if (selector.zipSearchErrorMessage.visibility == View.VISIBLE) {
            selector.zipSearch.setText("")
        }
        showLoading()
        viewModel.setCheckoutModality(
            modality,
            selector.zipSearch.text.toString(),
            position
        )
    }

    /**
     * Hides all date/time content and the store selector except the two progress indicators. The
     * date/time card container itself keeps its current visibility. Each state in handleQuoteData
     * re-shows what it needs.
     */
    private fun showLoading() {
        binding?.pickupQuotesDateAndTime?.pickupQuotesSlotsProgress?.visible()
        binding?.pickupQuotesDateAndTime?.pickupQuotesErrorView?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesDateTimeDividerTop?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesDateTimeDividerBottom?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesReservationWarning?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesDateRecyclerView?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesTimeRecyclerView?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesNoSlotsImage?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesNoSlotsText?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesViewMoreTime?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesWarningMessage?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesErrorLogo?.gone()
        binding?.pickupQuotesDateAndTime?.pickupQuotesEmptyTimesState?.gone()

        binding?.pickupQuotesStoreSelector?.pickupQuotesStoreZipSearchContainer?.gone()
        binding?.pickupQuotesStoreSelector?.pickupQuotesStoreRecyclerView?.gone()
        binding?.pickupQuotesStoreSelector?.zipSearchErrorMessage?.gone()
        binding?.pickupQuotesStoreSelector?.pickupQuotesStoreSearchRetryError?.gone()
        binding?.pickupQuotesStoreSelector?.pickupQuotesEmptyState?.gone()

        binding?.pickupQuotesStoreSelector?.pickupQuotesStoreProgress?.visible()
    }

    /**
     * Forwards the chosen window; fireAnalytics is passed through unchanged from the time adapter.
     */
    override fun onTimeSelected(time: EnrichedQuoteOption, fireAnalytics: Boolean) {
        viewModel.onWindowSelected(time, fireAnalytics)
    }

    /**
     * Called when the time adapter expands its list, so the button is hidden however the expansion
     * was triggered.
     */
    override fun onDateExpanded() {
        binding?.pickupQuotesDateAndTime?.pickupQuotesViewMoreTime?.gone()
    }

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "PickupQuotesFragment"

        /**
         * Number of time slots to show initially
         */
        const val PAGE_SIZE = 5

        /**
         * Sets an empty Bundle, so arguments is never null on a fragment built here.
         */
        fun build(): PickupQuotesFragment {
            return PickupQuotesFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Handles the result of the locate button's request. Only the first grant result is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_LOCATION_ACCESS -> {
                // An empty result array, as when the request is interrupted, is treated the same
                // as a denial and shows the location snackbar.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.getQuotesForLocation()
                } else {
                    PermissionUtil.showSnackForLocation(
                        requireContext(),
                        activity,
                        binding?.pickupQuotesContainer,
                        R.color.colorAccent
                    )
                }
            }
        }
        // Super is called for every request code after the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the review list: included items with a null quantity, then excluded items with their
     * own quantities. A null excluded list adds nothing. The sheet is shown only when the parent
     * manager has no fragment with its tag, so a quick double tap opens one sheet. The last
     * argument sums included quantities; for example, quantities 2 and 3 give 5.
     */
    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        viewModel.onViewItemsClicked()

        val quoteReviewItems = quoteItems.included.map { QuoteReviewItem(it.upc, null) }
            .toMutableList()
        quoteItems.excluded?.let { excludedItems ->
            excludedItems.forEach {
                quoteReviewItems.add(
                    QuoteReviewItem(
                        it.upc,
                        it.quantity
                    )
                )
            }
        }
        val falloutType = Pickup(quoteReviewItems)
        if (parentFragmentManager.findFragmentByTag(
                QuoteItemsBottomSheetFragment.FRAGMENT_TAG
            ) == null
        ) {
            QuoteItemsBottomSheetFragment.newInstance(
                falloutType,
                viewModel.bannerName,
                quoteItems.included.sumOf { it.quantity }
            ).show(parentFragmentManager, QuoteItemsBottomSheetFragment.FRAGMENT_TAG)
        }
    }
}
