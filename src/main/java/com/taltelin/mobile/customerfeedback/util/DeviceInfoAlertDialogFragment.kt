/*
 * Shows a themed, read-only alert listing the device details that are shared with feedback. The
 * static build() returns a fresh, argument-free instance. showIn(activity) hands it to the base
 * class under DIALOG_TAG. When the dialog is created, onCreateDialog reads a new
 * CustomerFeedbackDeviceInformation, inflates a layout and fills three text rows from it. It then
 * passes that view to the AlertDialog builder, whose only button is Close.
 */
package com.taltelin.mobile.customerfeedback.util

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.customerfeedback.domain.CustomerFeedbackDeviceInformation
import com.taltelin.mobile.ui.dialog.BaseDialogFragment

/**
 * This dialog fragment implements a [AlertDialog.Builder] to show the
 * device information shared with the feedback
 */

class DeviceInfoAlertDialogFragment : BaseDialogFragment(false) {

    companion object {
        /**
         * Tag that showIn(activity) passes to the base class when showing the dialog.
         */
        const val DIALOG_TAG = "ALERT_DIALOG"

        /**
         * Use this to show a [DeviceInfoAlertDialogFragment]
         *
         * @return a new device information dialog
         */
        fun build(): DeviceInfoAlertDialogFragment = DeviceInfoAlertDialogFragment()
    }

    private var mListener: AlertDialogClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialog.Builder(requireContext(),
            R.style.Theme_AlertDialog_Action)

        // The Close button has no listener, so a tap only dismisses the dialog.
        alertBuilder.setNegativeButton(getString(R.string.common_close), null)
        alertBuilder.setTitle(R.string.feedback_share_device_information_heading_text)
        alertBuilder.setCancelable(false)

        // Device details are read again each time the dialog is created, including after the
        // fragment is recreated.
        val deviceInformation = CustomerFeedbackDeviceInformation()

        // Inflated with a null parent because the AlertDialog attaches the view itself through
        // setView.
        val view: View = View.inflate(requireContext(), R.layout.app_cutomer_feedback_share_device_information, null)

        val deviceInformationLine1Value: TextView = view.findViewById(R.id.feedback_share_information_line_1_value)
        // The first row joins platform and OS version with one space, e.g. values X and 12 show as
        // "X 12".
        deviceInformationLine1Value.text = deviceInformation.platform + " " + deviceInformation.osVersion

        val deviceInformationLine2Value: TextView = view.findViewById(R.id.feedback_share_information_line_2_value)
        deviceInformationLine2Value.text = deviceInformation.model

        val deviceInformationLine3Value: TextView = view.findViewById(R.id.feedback_share_information_line_3_value)
        deviceInformationLine3Value.text = deviceInformation.appVersion

        alertBuilder.setView(view)

        return alertBuilder.create()
    }

    interface AlertDialogClickListener {
        fun onClick(requestCode: Int, which : Int)
    }

    fun setOnClickListener(listener: AlertDialogClickListener?) {
        this.mListener = listener
    }

    /**
     * Routes the one-argument call to the base class with DIALOG_TAG as the tag.
     */
    override fun showIn(activity: FragmentActivity) {
        super.showIn(activity, DIALOG_TAG)
    }

    override fun showIn(activity: FragmentActivity, tag: String?) {
        super.showIn(activity)
    }
}
