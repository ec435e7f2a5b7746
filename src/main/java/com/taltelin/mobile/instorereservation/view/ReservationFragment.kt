/*
 * A dialog where the customer picks a day, then a time, and reserves it, with all state kept in
 * the activity-scoped InStoreReservationViewModel. Taps go to selectDay, selectTimeSlot, reserve
 * and close, and the fragment redraws from the view model's LiveData. slotsState picks the visible
 * group, selectedDay fills the time list, and selectedTimeSlot and isReserving enable the button.
 * The reserved and close events dismiss the dialog. Two ChoiceAdapter instances show the days and
 * the times as single-choice rows.
 */
package com.taltelin.mobile.instorereservation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.FragmentReservationBinding
import com.taltelin.mobile.instorereservation.ReservationDay
import com.taltelin.mobile.instorereservation.ReservationTimeSlot
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel.SlotsState
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The reservation window: the days and times the customer's store takes reservations for, and
 * the button reserving the picked time.
 */
class ReservationFragment :
    ViewBindingDialogFragment<FragmentReservationBinding>(FragmentReservationBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so a reservation made here updates the alert fragment's alertState too.
     */
    private val viewModel: InStoreReservationViewModel by activityViewModels { viewModelFactory }

    private val dayAdapter = ChoiceAdapter<ReservationDay>(
        label = { SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(Date(it.date)) },
        isEnabled = { it.hasAvailableSlots },
        onClick = { viewModel.selectDay(it) }
    )

    private val timeAdapter = ChoiceAdapter<ReservationTimeSlot>(
        label = { it.timeWindow },
        isEnabled = { it.isAvailable },
        onClick = { viewModel.selectTimeSlot(it) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // 0 means no logo resource, so the layout's own image stays.
            if (viewModel.bannerLogoResourceId != 0) {
                reservationLogo.setImageResource(viewModel.bannerLogoResourceId)
            }
            reservationDateRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            reservationDateRecyclerView.adapter = dayAdapter
            reservationTimeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            reservationTimeRecyclerView.adapter = timeAdapter
            reservationCloseButton.setOnClickListener { viewModel.close() }
            reservationReserveTimeButton.setOnClickListener { viewModel.reserve() }
            // Stays off until a time is picked, when updateReserveButton turns it on.
            reservationReserveTimeButton.isEnabled = false
        }
        observeViewModel()
        // Loaded once per window; a recreated view keeps the times already shown.
        if (savedInstanceState == null) {
            viewModel.loadTimeSlots()
        }
    }

    private fun observeViewModel() {
        viewModel.slotsState.observe(viewLifecycleOwner) { showSlots(it) }
        // Selecting a day swaps in its times, and a null day empties the list. loadTimeSlots
        // selects the first day with time left, so this is what fills the times on the first load.
        viewModel.selectedDay.observe(viewLifecycleOwner) { day ->
            dayAdapter.selected = day
            timeAdapter.items = day?.timeSlots.orEmpty()
        }
        viewModel.selectedTimeSlot.observe(viewLifecycleOwner) { timeSlot ->
            timeAdapter.selected = timeSlot
            updateReserveButton()
        }
        viewModel.isReserving.observe(viewLifecycleOwner) { reserving ->
            binding.reservationSlotsProgress.visibility = if (reserving) View.VISIBLE else View.GONE
            updateReserveButton()
        }
        // A successful reservation closes the window, and the alert learns of it through the
        // shared view model.
        viewModel.reservedEvent.observe(viewLifecycleOwner) { dismiss() }
        viewModel.reserveErrorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { dismiss() }
    }

    private fun updateReserveButton() {
        // Enabled only with a picked time and no reserve in flight. Both observers call this, so a
        // picked time while isReserving is true still leaves the button disabled.
        binding.reservationReserveTimeButton.isEnabled =
            viewModel.selectedTimeSlot.value != null && viewModel.isReserving.value != true
    }

    private fun showSlots(state: SlotsState) {
        binding.run {
            // Each state shows only its own views. Loading shows just the progress, Slots the
            // lists and the button, NoSlots the image and text, and Error the error group with its
            // title and body.
            reservationSlotsProgress.visibility = if (state is SlotsState.Loading) View.VISIBLE else View.GONE
            val showSlots = state is SlotsState.Slots
            reservationDateRecyclerView.visibility = if (showSlots) View.VISIBLE else View.GONE
            reservationTimeRecyclerView.visibility = if (showSlots) View.VISIBLE else View.GONE
            reservationReserveTimeButton.visibility = if (showSlots) View.VISIBLE else View.GONE
            val noSlots = state is SlotsState.NoSlots
            reservationNoSlotsImage.visibility = if (noSlots) View.VISIBLE else View.GONE
            reservationNoSlotsText.visibility = if (noSlots) View.VISIBLE else View.GONE
            reservationErrorGroup.visibility = if (state is SlotsState.Error) View.VISIBLE else View.GONE
            reservationErrorView.visibility = if (state is SlotsState.Error) View.VISIBLE else View.GONE
            when (state) {
                is SlotsState.Slots -> dayAdapter.items = state.days
                is SlotsState.Error -> {
                    reservationErrorTitle.text = state.title
                    reservationErrorBody.text = state.body
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows the dialog under [TAG], by which hosts find a dialog already showing.
     */
    override fun showIn(activity: FragmentActivity) = showIn(activity, TAG)

    /**
     * A list of single-choice rows; rows of items that can't be picked are disabled.
     */
    private class ChoiceAdapter<T>(
        private val label: (T) -> String,
        private val isEnabled: (T) -> Boolean,
        private val onClick: (T) -> Unit
    ) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

        // Every change redraws all rows, so items and selected can be set in either order.
        var items: List<T> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var selected: T? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
            ChoiceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
            )

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            val item = items[position]
            holder.view.text = label(item)
            // A row is checked when its item equals selected by ==, so the selection holds across
            // a new items list with an equal element.
            holder.view.isChecked = item == selected
            // A disabled row gets no clicks, so unavailable choices don't reach onClick from a
            // tap.
            holder.view.isEnabled = isEnabled(item)
            // The position is read at click time, so the item matches the row's current place even
            // after the list changed.
            holder.view.setOnClickListener { onClick(items[holder.bindingAdapterPosition]) }
        }

        override fun getItemCount(): Int = items.size

        class ChoiceViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
    }

    companion object {
        const val TAG = "ReservationFragment"
        /**
         * Weekday, month and day of month, for example Tue, Mar 5 in an English locale.
         */
        private const val DAY_PATTERN = "EEE, MMM d"

        fun newInstance() = ReservationFragment()
    }
}
