/*
 * Renders InStoreReservationViewModel.alertState into one tappable widget with a progress bar, a
 * message and a link. Each onResume asks the view model to reload the reservation, and showAlert
 * applies every state it posts. showAlert also swaps the widget's click action: a reservation
 * opens the detail activity, and an offer opens ReservationFragment and reports the tap to
 * analytics.
 */
package com.taltelin.mobile.instorereservation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentInStoreReservationNotificationBinding
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel.AlertState
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The in-store reservation alert: the customer's reservation, which opens its details, or an offer
 * to reserve a time at their store, which opens the reservation window. Hidden when neither
 * applies.
 */
class InStoreReservationNotificationFragment :
    ViewBindingFragment<FragmentInStoreReservationNotificationBinding>(FragmentInStoreReservationNotificationBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the reservation window, so a time reserved there shows here at once.
    private val viewModel: InStoreReservationViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.storeIcon.setImageResource(R.drawable.kds_icons_shop_in_store)
        // Observed with viewLifecycleOwner, so a recreated view gets the last state and an old
        // view stops receiving updates.
        viewModel.alertState.observe(viewLifecycleOwner) { showAlert(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from another screen shows the current
        // reservation rather than the one loaded first.
        viewModel.loadReservation()
    }

    private fun showAlert(state: AlertState) {
        binding.run {
            // Progress shows only while loading; during loading the widget stays visible but its
            // message and link are hidden.
            progressBar.visibility = if (state is AlertState.Loading) View.VISIBLE else View.GONE
            when (state) {
                is AlertState.Loading -> {
                    inStoreReservationWidget.visibility = View.VISIBLE
                    storeReservation.visibility = View.GONE
                    linkText.visibility = View.GONE
                }
                is AlertState.Reserved -> {
                    showMessage(state.message, getString(R.string.my_purchases_action_instore_details))
                    inStoreReservationWidget.setOnClickListener {
                        startActivity(InStoreReservationDetailActivity(requireContext(), state.reservation))
                    }
                }
                is AlertState.CanReserve -> {
                    showMessage(state.message, getString(R.string.in_store_res_reserve_time))
                    inStoreReservationWidget.setOnClickListener {
                        // The analytics event is sent before the window opens.
                        viewModel.onReserveClicked()
                        ReservationFragment.newInstance().showIn(requireActivity())
                    }
                }
                is AlertState.Hidden -> inStoreReservationWidget.visibility = View.GONE
            }
        }
    }

    /**
     * Shows again the message and link that Loading and Hidden turn off.
     */
    private fun showMessage(message: String, link: String) {
        binding.run {
            inStoreReservationWidget.visibility = View.VISIBLE
            storeReservation.visibility = View.VISIBLE
            storeReservation.text = message
            linkText.visibility = View.VISIBLE
            linkText.text = link
        }
    }

    companion object {
        const val TAG = "InStoreReservationNotificationFragment"

        fun newInstance() = InStoreReservationNotificationFragment()
    }
}
