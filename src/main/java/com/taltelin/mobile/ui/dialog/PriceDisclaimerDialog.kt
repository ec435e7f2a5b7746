package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.ui.R

/**
 * Dialog to display when price estimation disclaimers are required.
 *
 * If the attached context implements PriceDisclaimerDialogListener, then the
 * [PriceDisclaimerDialogListener.onOkGotItClick] callback will be invoked when the Ok, Got it
 * button is selected.
 */
class PriceDisclaimerDialog : DialogFragment() {
    /**
     * Listener notified of the dialog's button clicks.
     */
    var mListener: PriceDisclaimerDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the context does not implement the listener, the cast throws, mListener stays
            // null and the OK button only dismisses.
            mListener = context as PriceDisclaimerDialogListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement the required callback, but that's okay.
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host context is passed as-is and may be null if the dialog is not attached.
        val dialog = AlertModal.buildAlertDialogWithPositiveCallback(
            context,
            R.string.common_estimated_price_disclaimer_title,
            R.string.common_estimated_price_disclaimer_text,
            R.string.common_ok_got_it
        ) { _, _ -> onOkClicked() }
            .create()

        return dialog
    }

    private fun onOkClicked() {
        // With a listener, closing is left to the listener and nothing is dismissed here. Only a
        // null mListener falls through to dismiss().
        mListener?.onOkGotItClick(this@PriceDisclaimerDialog)
            ?: dismiss()
    }

    /**
     * Interface to handle button click events.
     */
    interface PriceDisclaimerDialogListener {
        /**
         * Called when the Ok Got It button is clicked.
         *
         * @param dialog The dialog that is closing.
         */
        fun onOkGotItClick(dialog: DialogFragment)

        /**
         * Called when the View Faqs button is clicked.
         *
         * @param dialog The dialog that is closing.
         */
        fun onViewFaqsClick(dialog: DialogFragment)
    }

    /**
     * Used as the fragment-manager tag when showing or looking up this dialog.
     */
    companion object {
        /**
         * Tag used to display the PriceDisclaimerDialog.
         */
        const val TAG: String = "PriceDisclaimerTagID"
    }
}
