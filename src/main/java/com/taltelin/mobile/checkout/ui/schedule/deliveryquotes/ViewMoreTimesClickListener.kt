package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.View

import com.taltelin.mobile.databinding.FragmentSchedulingDeliveryQuotesDateTimeBinding

internal class ViewMoreTimesClickListener(
    private val binding: FragmentSchedulingDeliveryQuotesDateTimeBinding,
    private val fragment: DeliveryQuotesFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // We need to expand the time slots when clicking "View more times" link
        fragment.deliveryTimeAdapter.expandTimeSlots()
        // The link hides itself after one use, so the slots cannot be expanded a second time.
        binding.deliveryQuotesViewMoreTime.visibility = View.GONE
        // The view model is told only after the list and link are updated.
        fragment.viewModel.onViewMoreTimesSelected()
    }
}
