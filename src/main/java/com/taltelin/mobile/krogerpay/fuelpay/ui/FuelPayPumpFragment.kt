/*
 * Drives a fuel-pump picker screen. It renders the pump-list state from a screen-scoped view model
 * and the NFC on/off state, and forwards pump ids read over NFC from an activity-shared view model
 * back into that screen model. The pump list shows a progress bar while loading, a spinner on
 * success, or an error that either returns straight to fuel entry (NFC entry) or shows a blocking
 * dialog. Observers are attached before the view model is initialised and the NFC broadcast is
 * registered. Every subscription is bound to viewLifecycleOwner, so it ends when the view is
 * destroyed.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.NFCStateBroadcast
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayPumpViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayPumpViewModel.FuelPumpDataWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.SimpleOnItemSelectedListener

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The fragment for selecting between fuel pump number
 */
@ExperimentalCoroutinesApi
class FuelPayPumpFragment : AbstractFragment() {
    /**
     * Must be injected before either view model below is first read, because both lazy delegates
     * use this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so a new instance is created once the fragment is destroyed and
     * recreated.
     */
    private val viewModel: FuelPayPumpViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity, so it is shared with any other fragment of that activity that
     * requests FuelPayViewModel.
     */
    private val fuelPayViewModel: FuelPayViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_fuel_pay_pump_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        viewModel.initViewModel()
        // Passes viewLifecycleOwner so the NFC broadcast registration follows the view's
        // lifecycle.
        viewModel.registerNfcBroadcast(viewLifecycleOwner)

        view.findViewById<Button>(R.id.fuel_pump_settings_btn).setOnClickListener {
            // The activity is null when the fragment is detached, so the click then does nothing.
            activity?.let { context ->
                val intent = Intent(Settings.ACTION_NFC_SETTINGS)
                // Starting an intent no activity can handle throws ActivityNotFoundException, so
                // the button silently does nothing on devices without an NFC settings screen.
                if (intent.resolveActivity(context.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.moveNextLd.observe(viewLifecycleOwner, object : Observer<Boolean> {
            // The Boolean is ignored, so every emission, including false or null, navigates to the
            // selection screen.
            override fun onChanged(pumpSelected: Boolean?) {
                findNavController().navigate(
                    FuelPayPumpFragmentDirections.actionFuelPaySelectionFragment()
                )
            }
        })
        viewModel.fuelPumpLd.observe(
            viewLifecycleOwner,
            object : Observer<FuelPumpDataWrapper> {
                override fun onChanged(value: FuelPumpDataWrapper) {
                    handleFuelPumpData(value)
                }
            }
        )

        viewModel.nfcUpdates.observe(
            viewLifecycleOwner,
            object : Observer<NFCStateBroadcast.STATE> {
                override fun onChanged(value: NFCStateBroadcast.STATE) {
                    handNfcStateUpdates(value)
                }
            }
        )
        // Each emitted pair holds the store id and pump string read over NFC, and is passed
        // unchanged to nfcTapped.
        fuelPayViewModel.pumpIdFromNFCLD.observe(
            viewLifecycleOwner,
            object : Observer<Pair<StoreId, String>> {
                override fun onChanged(value: Pair<StoreId, String>) {
                    viewModel.nfcTapped(value)
                }
            }
        )
    }

    /**
     * Every handled branch except CancelRewardsFailed and NFCError toggles the progress bar and
     * the content container in opposite directions.
     */
    private fun handleFuelPumpData(value: FuelPumpDataWrapper) {
        when (value) {
            is FuelPumpDataWrapper.Loading -> {
                requireView().findViewById<ProgressBar>(R.id.fuel_pump_progress).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.fuel_pump_container).visibility = View.GONE
            }
            is FuelPumpDataWrapper.Error -> {
                // Stores the title and message in the shared view model, and showErrorDialog reads
                // them back from there.
                fuelPayViewModel.setErrorMessaging(value.userFacingTitle, value.userFacingMessage)
                // When the flow began with an NFC tap, no dialog is shown and fuel entry is opened
                // with its error flag set.
                if (fuelPayViewModel.enteredViaNfc()) {
                    navigateToFuelEntry(true)
                } else {
                    requireView().findViewById<ProgressBar>(R.id.fuel_pump_progress).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.fuel_pump_container).visibility = View.VISIBLE
                    showErrorDialog()
                }
            }
            // Leaves the screen as it is.
            FuelPumpDataWrapper.CancelRewardsFailed -> { }
            is FuelPumpDataWrapper.NFCError -> Toast.makeText(
                activity, "NFC: Given Store Id (${value.storeId}) does not match " +
                    "data manager Store Id", Toast.LENGTH_LONG
            ).show()

            is FuelPumpDataWrapper.Success -> {
                // KdsSpinner wraps an inner Spinner with id spinner_entry, so the adapter is set
                // on that inner view, not on KdsSpinner itself.
                requireView().findViewById<KdsSpinner>(R.id.pump_selection_spinner).apply {
                    val spinnerAdapter = ArrayAdapter(
                        context,
                        com.taltelin.design.R.layout.kds_spinner_item,
                        value.pumpsList.toTypedArray()
                    )

                    spinnerAdapter.setDropDownViewResource(com.taltelin.design.R.layout.kds_multiline_spinner_dropdown_item)
                    findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry).apply {
                        adapter = spinnerAdapter
                    }
                }
                requireView().findViewById<KdsSpinner>(R.id.pump_selection_spinner)
                    .onItemSelectedListener = object : SimpleOnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is never forwarded. With a three-entry list, only positions 1
                        // and 2 call selectPump, passing pumpsList[1] or pumpsList[2].
                        if (position > 0) {
                            // Guards the index in case the spinner reports a position beyond the
                            // list captured in this Success value.
                            if (position < value.pumpsList.size) {
                                viewModel.selectPump(value.pumpsList[position])
                            }
                        }
                    }
                }

                // The spinner is fully wired before the container is revealed.
                requireView().findViewById<ProgressBar>(R.id.fuel_pump_progress).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fuel_pump_container).visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * Enabled and Disabled both show the NFC card. They differ in body text and in whether the
     * settings button is visible.
     */
    private fun handNfcStateUpdates(state: NFCStateBroadcast.STATE) {
        when (state) {
            NFCStateBroadcast.STATE.Enabled -> {
                requireView().findViewById<CardView>(R.id.fuel_choose_pump_nfc_card).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.fuel_pump_nfc_body)
                    .text = getString(R.string.pmp_nfc_description)
                requireView().findViewById<Button>(R.id.fuel_pump_settings_btn).visibility =
                    View.GONE
            }
            NFCStateBroadcast.STATE.Disabled -> {
                requireView().findViewById<CardView>(R.id.fuel_choose_pump_nfc_card).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.fuel_pump_nfc_body)
                    .text = getString(R.string.pump_nfc_off)
                requireView().findViewById<Button>(R.id.fuel_pump_settings_btn).visibility =
                    View.VISIBLE
            }
            // Hides the whole card, and leaves the body text and button as they were.
            NFCStateBroadcast.STATE.NotApplicable -> {
                requireView().findViewById<CardView>(R.id.fuel_choose_pump_nfc_card).visibility =
                    View.GONE
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Not cancelable, so the dialog closes only through its button, which opens fuel entry without
     * the error flag.
     */
    private fun showErrorDialog() {
        AlertDialogFragment.alertDialogFragment(getString(R.string.error_exit), fuelPayViewModel.userFacingMessage)
            .withCancelable(false)
            .withTitle(fuelPayViewModel.userFacingTitle)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(id: Int, button: Int) {
                        navigateToFuelEntry()
                    }
                },
                0
            ).build().show(childFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Pops the back stack down to the PIN entry destination, keeping it (inclusive false), then
     * pushes fuel entry. For a stack of PIN entry, pump, and this screen, the result is PIN entry
     * followed by fuel entry.
     */
    private fun navigateToFuelEntry(showErrorOnEntry: Boolean = false) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.taltelin_pay_pin_entry_destination, false)
            .build()

        findNavController().navigate(
            FuelPayPumpFragmentDirections.toFuelEntry(
                showErrorOnEntry = showErrorOnEntry
            ),
            options
        )
    }
}
