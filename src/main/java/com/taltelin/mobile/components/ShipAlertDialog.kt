/*
 * A DialogFragment that shows a ship alert built from its own layout, with the message filled from
 * a template wrapping a string resource passed in through build. The dialog's button dismisses it.
 * onResume then fixes the window width to 256dp with the height following the content.
 */
package com.taltelin.mobile.components

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.R

/**
 * A styled dialog showing that a ship offer is unavailable.
 */
class ShipAlertDialog : DialogFragment() {

    /**
     * Lazy, so arguments are read on first use in onCreateDialog; the fragment must be made with
     * build, or arguments is null and the !! throws.
     */
    private val contentResourceId by lazy { arguments!!.getInt(EXTRA_SHIP_CONTENT_RES_ID) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_alert_ship, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = activity?.layoutInflater?.inflate(R.layout.dialog_alert_ship, null)
        // set the text based on the offer type
        view?.findViewById<AppCompatTextView>(R.id.ship_alert_text)?.text =
            getString(R.string.ship_offer_unavailable_template, getString(contentResourceId))

        view?.findViewById<AppCompatButton>(R.id.ship_alert_button)?.setOnClickListener { dismiss() }
        // The fragment's theme is used for the dialog, and context!! requires the fragment to be
        // attached.
        return AlertDialog.Builder(context!!, theme)
            .setView(view)
            .create()
    }

    @Suppress("MagicNumber")
    override fun onResume() {
        super.onResume()
        // 256dp is converted to pixels, so a density of 2.0 gives 512 px; this runs in onResume,
        // after the dialog window exists.
        dialog?.window?.setLayout(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256f, resources.displayMetrics).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {

        /**
         * The tag used when using the FragmentManager to show this dialog.
         */
        const val TAG = "SHIP_ALERT_DIALOG"

        /**
         * An extra for the content id that is displayed in the modal.
         */
        private const val EXTRA_SHIP_CONTENT_RES_ID = "EXTRA_SHIP_CONTENT_RES_ID"

        /**
         * Creates a new instance of the ShipAlertDialog.
         */
        @JvmStatic
        fun build(@StringRes contentId: Int) = ShipAlertDialog().apply {
            // Kept in arguments so the resource id comes back with the fragment when it is
            // recreated.
            arguments = Bundle().apply {
                putInt(EXTRA_SHIP_CONTENT_RES_ID, contentId)
            }
        }
    }
}
