/*
 * Entry screen offering two cards. The pay card goes to the QR code screen. The fuel card first
 * asks the view model whether fuel pay is open, then routes to onboarding or the pump screen, or
 * shows the closed dialog. Navigation arguments can ask for a closed or error dialog on first
 * arrival, and a guard keeps that from repeating.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.taltelin.mobile.R
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * Fuel Pay Entry Screen
 */
internal class FuelPayEntryFragment :
    BaseFragment(
        R.layout.fragment_fuel_pay_entry_screen
    ) {

    @Inject
    internal lateinit var analyticsManager: FuelPayAnalytics
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares the instance, its cache, and its messages
     * with the other screens that use the same factory.
     */
    private val fuelPayViewModel: FuelPayViewModel by activityViewModels { viewModelFactory }

    private val args: FuelPayEntryFragmentArgs by navArgs()
    private val showFuelCenterClosedOnEntry: Boolean by lazy {
        args.showFuelCenterClosedOnEntry
    }
    private val showErrorOnEntry: Boolean by lazy {
        args.showErrorOnEntry
    }
    /**
     * onViewCreated runs again when the fragment returns from the back stack with
     * savedInstanceState still null, so this flag stops the entry dialog from reappearing.
     */
    private var entryFlagsHandled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.fireFuelPayEntryInit()

        requireView().findViewById<CardView>(R.id.fuel_entry_pay_card).apply {
            setOnClickListener {
                // The boolean tells the two cards apart: true here for the pay card, false for the
                // fuel card below.
                analyticsManager.firePayAtEvent(true)
                findNavController().navigate(FuelPayEntryFragmentDirections.goToQrCode())
            }
        }
        requireView().findViewById<CardView>(R.id.fuel_entry_fuel_card).apply {
            setOnClickListener {
                // Availability is checked on each tap rather than once at view creation, so a site
                // that closes while the screen is open still shows the closed dialog.
                if (fuelPayViewModel.isFuelPayEnabledNow()) {
                    analyticsManager.firePayAtEvent(false)
                    if (fuelPayViewModel.showOnBoarding()) {
                        findNavController().navigate(FuelPayEntryFragmentDirections.goToFuelPayOnBoarding())
                    } else {
                        findNavController().navigate(FuelPayEntryFragmentDirections.goToFuelPump())
                    }
                } else {
                    showFuelPayClosedDialog()
                }
            }
        }
        // The saved-state check skips recreation after a configuration change. With both flags
        // true, only the closed dialog shows, because it is checked first.
        if (savedInstanceState == null && !entryFlagsHandled && (showFuelCenterClosedOnEntry || showErrorOnEntry)) {
            entryFlagsHandled = true
            // The store cache is cleared before either dialog, so the next fuel card tap reads
            // fresh state.
            fuelPayViewModel.resetCacheForCurrentStore()
            if (showFuelCenterClosedOnEntry) showFuelPayClosedDialog()
            else if (showErrorOnEntry) showErrorDialog()
        }
    }
    private fun showErrorDialog() {
        // Title and message come from the shared view model. The dialog cannot be cancelled, so
        // only its close button dismisses it, and it is attached to this fragment's child manager.
        AlertDialogFragment.alertDialogFragment(getString(R.string.common_close), fuelPayViewModel.getUserFacingMessage())
            .withCancelable(false)
            .withTitle(fuelPayViewModel.getUserFacingTitle())
            .build()
            .show(childFragmentManager, ALERT_DIALOG_TAG)
    }
    private fun showFuelPayClosedDialog() {
        val fuelPayClosedDialog = FuelPayClosedDialogFragment.build()
        fuelPayClosedDialog.showDialogInFragment(this)
    }

    companion object {
        private const val ALERT_DIALOG_TAG = "ALERT_DIALOG"
    }
}
