/*
 * Draws one row per option in a scrollable vertical list. The rows combine two LiveData streams of
 * the view model: the options and their time slots. Whenever either stream emits, the latest value
 * of each is cached and all rows are rebuilt. A tap goes to the view model, and its one-shot
 * selection event either closes the sheet or opens the location selector for the chosen type.
 */
package com.taltelin.mobile.modality.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel.ModalityOption
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel.SelectionEvent
import javax.inject.Inject

/**
 * The sheet in which the user chooses how to shop: one row per modality type the banner offers,
 * with its store or address, the items in its cart and its next time slot. Choosing a type the
 * user has no location for opens the location search for it.
 */
class ModalityBottomSheetFragment : AbstractBottomSheetDialogFragment() {

    /**
     * Must be set before viewModel is first read, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this is the same instance that other fragments of the activity
     * get through activityViewModels, such as the modality card.
     */
    private val viewModel: BottomModalityViewModel by activityViewModels { viewModelFactory }

    private lateinit var optionsContainer: LinearLayout

    /**
     * Holds the latest value of each stream, so bindOptions can combine both whichever one emits;
     * timeSlots stays null until its first emission, and the rows then show no time slot.
     */
    private var options: List<ModalityOption> = emptyList()
    private var timeSlots: ModalityViewState? = null

    /**
     * The page the sheet was opened from.
     */
    val pageName: AnalyticsPageName?
        get() = arguments?.getParcelable(ARG_PAGE_NAME)

    /**
     * The ids let the framework save and restore view state such as the scroll position.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        optionsContainer = LinearLayout(context).apply {
            id = R.id.modality_bottom_sheet_container
            orientation = LinearLayout.VERTICAL
        }
        return NestedScrollView(context).apply {
            id = R.id.modality_bottom_sheet
            addView(optionsContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.modalityOptions.observe(viewLifecycleOwner) {
            options = it
            bindOptions()
        }
        viewModel.timeSlotLiveData.observe(viewLifecycleOwner) {
            timeSlots = it
            bindOptions()
        }
        // selectionEvent delivers each event once, so a re-created view does not repeat a past
        // selection.
        viewModel.selectionEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SelectionEvent.ModalityChanged -> dismiss()
                is SelectionEvent.ChooseLocation -> {
                    // Opens the search for the type the user has no location for; the sheet closes
                    // in both cases.
                    startActivity(ModalityOptionsSelectorActivity.buildIntent(requireContext(), event.modalityType))
                    dismiss()
                }
            }
        }
        // Runs each time the view is created, so reopening the sheet reloads the options.
        viewModel.loadModalityOptions()
    }

    @Suppress("DEPRECATION")
    private fun bindOptions() {
        // Clearing first keeps repeated binds from stacking duplicate rows.
        optionsContainer.removeAllViews()
        options.forEach { option ->
            val row = ModalityRow(requireContext())
            row.icon.setImageResource(option.modalityType.iconRes())
            row.setLine(row.title, option.modalityType.displayName)
            row.setLine(row.subtitle, option.modality?.customerDisplayString)
            // Takes the first time-slot state of the same type; with no match or no state yet, the
            // row gets no time slot.
            val timeSlot = timeSlots?.modalityOptions
                ?.firstOrNull { it?.modalityType == option.modalityType }
                ?.pdpTimeSlotDescription
            // Example: a count of 0 gives null and no text; a count of 3 passes 3 both as the
            // plural quantity and as the format argument.
            val cartCount = option.cartCount.takeIf { it > 0 }?.let {
                resources.getQuantityString(R.plurals.cart_quantity_description, it, it)
            }
            // Example: "Today 2pm" and "3 items" become "Today 2pm · 3 items"; when both are null
            // the text is empty and setLine hides the line.
            row.setLine(row.detail, listOfNotNull(timeSlot, cartCount).joinToString(" · "))
            // Both states follow isActive, so state-based styling can mark the active row.
            row.isSelected = option.isActive
            row.isActivated = option.isActive
            // The outcome comes back through selectionEvent, not from this call.
            row.setOnClickListener { viewModel.selectModality(option) }
            optionsContainer.addView(row)
        }
    }

    companion object {
        private const val ARG_PAGE_NAME = "pageName"

        /**
         * @param pageName the page the sheet is opened from.
         */
        fun build(pageName: AnalyticsPageName) = ModalityBottomSheetFragment().apply {
            // Kept in the arguments so the page name survives re-creation of the fragment.
            arguments = bundleOf(ARG_PAGE_NAME to pageName)
        }
    }
}
