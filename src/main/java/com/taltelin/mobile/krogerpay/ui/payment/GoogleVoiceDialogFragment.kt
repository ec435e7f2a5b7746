/*
 * Inflates the dialog layout and sets its three texts from string resources in onViewCreated; the
 * confirm button only dismisses. The dialog holds no state and takes no arguments, so build is a
 * plain constructor call.
 */
package com.taltelin.mobile.krogerpay.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.R

/**
 * Tells the customer, once, that the payment code can also be opened by asking the Google
 * Assistant; the button closes it.
 */
class GoogleVoiceDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_google_voice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.voice_header).setText(R.string.google_voice_dialog_header)
        view.findViewById<TextView>(R.id.voice_body).setText(R.string.google_voice_dialog_body)
        view.findViewById<Button>(R.id.voice_confirm_button).apply {
            setText(R.string.common_ok_got_it)
            // Dismissing only removes the dialog. Nothing here records that it was shown, so
            // showing it only once is up to the caller.
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun build(): GoogleVoiceDialogFragment = GoogleVoiceDialogFragment()
    }
}
