/*
 * Lists the customer's reserved slots as radio buttons and reports the checked one to
 * SchedulingLiveData. On view creation it shows the progress bar, loads reservations from
 * TimeSlotsManager in the view lifecycle scope, keeps only those matching this checkout, and hands
 * them to showReservations. Checking a button turns that reservation into a SchedulingSlot, while
 * an empty list reports a time-slots error instead.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.FulfillmentConfirmation
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.utils.CheckoutUtils
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The scheduling step's time pane when no pickup or delivery quotes are used: the time slots the
 * customer holds for this order's modality and store, the first one chosen. The chosen slot goes
 * to the scheduling step as it is (it is already reserved); with none held, the step has no slot.
 */
class TimeSlotsFragment : AbstractFragment() {

    @Inject
    internal lateinit var schedulingLiveData: SchedulingLiveData

    @Inject
    internal lateinit var clickListCheckout: ClickListCheckout

    @Inject
    internal lateinit var timeSlotsManager: TimeSlotsManager

    override fun getLayoutId(): Int = R.layout.fragment_time_slots

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ProgressBar>(R.id.time_slots_loading).visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // A null response or null list becomes empty, which ends in the empty message and the
            // error.
            val reservations = timeSlotsManager.getReservations()?.reservations.orEmpty()
                .filter { isForThisOrder(it) }
            showReservations(reservations)
        }
    }

    /**
     * A reservation counts only with a non-blank pickup date and the fulfillment type of the
     * checkout's modality type. A blank or missing store matches any store; otherwise it must
     * equal the checkout modality's store number.
     */
    private fun isForThisOrder(reservation: FulfillmentConfirmation): Boolean {
        val modality = clickListCheckout.checkoutModality
        return !reservation.pickupDate.isNullOrBlank() &&
            FulfillmentType.byName(reservation.fulfillmentType) == clickListCheckout.modalityType.cartFulfillmentType &&
            (reservation.store.isNullOrBlank() || reservation.store == modality.storeNumber)
    }

    private fun showReservations(reservations: List<FulfillmentConfirmation>) {
        // Returns without drawing when the fragment has no view at that moment.
        val view = view ?: return
        view.findViewById<ProgressBar>(R.id.time_slots_loading).visibility = View.GONE
        val group = view.findViewById<RadioGroup>(R.id.time_slots_group)
        // Clearing the group first means a later call shows only the new list instead of adding to
        // the old buttons.
        group.removeAllViews()
        if (reservations.isEmpty()) {
            view.findViewById<TextView>(R.id.time_slots_empty).visibility = View.VISIBLE
            schedulingLiveData.setTimeSlotsError()
            return
        }
        view.findViewById<TextView>(R.id.time_slots_empty).visibility = View.GONE
        reservations.forEachIndexed { index, reservation ->
            group.addView(
                RadioButton(view.context).apply {
                    id = View.generateViewId()
                    text = slotText(reservation)
                    // The listener is attached before isChecked is set, so preselecting the first
                    // button also fires it and posts that slot without a tap.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) schedulingLiveData.setSchedulingSlots(buildSchedulingSlot(reservation))
                    }
                    // The first slot held is the one preselected.
                    isChecked = index == 0
                }
            )
        }
    }

    private fun slotText(reservation: FulfillmentConfirmation): String {
        // A missing date or time becomes an empty string before formatting.
        val date = CheckoutUtils.formatFulfillmentDate(reservation.pickupDate.orEmpty())
        val window = CheckoutUtils.formatFulfillmentTime(
            reservation.pickupBeginTime.orEmpty(),
            reservation.pickupEndTime.orEmpty()
        )
        // Day title ("Today", a weekday), the short month with day, then the window.
        return getString(R.string.time_slots_slot_text, date[0], date[2], window)
    }

    /**
     * A missing store or division falls back to the checkout modality's. For example, a
     * reservation with no store at a checkout whose modality store number is 123 yields a slot for
     * store 123.
     */
    private fun buildSchedulingSlot(reservation: FulfillmentConfirmation): SchedulingSlot {
        val modality = clickListCheckout.checkoutModality
        return SchedulingSlot(
            true,
            reservation.reservationId,
            reservation.pickupDate.orEmpty(),
            null,
            reservation.pickupBeginTime,
            reservation.pickupEndTime,
            null,
            clickListCheckout.modalityType.cartFulfillmentType,
            reservation.store ?: modality.storeNumber,
            reservation.division ?: modality.divisionNumber
        )
    }

    companion object {
        fun build(): TimeSlotsFragment = TimeSlotsFragment()
    }
}
