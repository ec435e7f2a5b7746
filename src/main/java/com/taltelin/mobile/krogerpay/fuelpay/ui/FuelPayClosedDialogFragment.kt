/*
 * Shows a modal dialog saying fuel pay is unavailable, inflated from its own layout. Outside taps
 * do not close it, and its close button records an analytics event before dismissing.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.utils.setDoubleClickSafeListener
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * Shows dialog when Fuel Pay is unavailable
 */
internal class FuelPayClosedDialogFragment : AbstractDialogFragment() {

    /**
     * Only the close button's handler reads this, so injection must finish before the user can
     * tap; otherwise lateinit access throws.
     */
    @Inject
    internal lateinit var analyticsManager: FuelPayAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fuel_pay_closed_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, so the safe call skips the
        // setting then.
        dialog?.setCanceledOnTouchOutside(false)
        setUpActionable()
    }

    private fun setUpActionable() {
        // requireView cannot fail here because this runs only from onViewCreated, after the view
        // exists.
        val button = requireView().findViewById<Button>(R.id.fuel_pay_unavailable_close_button)
        button.setDoubleClickSafeListener {
            analyticsManager.fireCloseFuelCenterClosedDialog()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Returns fuelpay closed dialog fragment
         */
        fun build(): FuelPayClosedDialogFragment {
            // The fragment takes no arguments, so the system can recreate it from its empty
            // constructor with nothing lost.
            return FuelPayClosedDialogFragment()
        }
    }
}
