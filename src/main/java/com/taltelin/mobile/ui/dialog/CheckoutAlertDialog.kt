package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The alert of the checkout and payment screens: an optional title, a message written in simple
 * HTML (`<br>` line breaks), and an OK button. The button, and dismissing the alert, report to
 * the listener with the request code the screen chose.
 */
class CheckoutAlertDialog : BaseDialogFragment(injected = false) {

    /**
     * Told which button of the alert was pressed; [dialogPosition] is the alert's request code.
     */
    interface CheckoutAlertDialogResponse {
        fun onPositiveResponseDetected(dialogPosition: Int)
        fun onNegativeResponseDetected(dialogPosition: Int)
        fun onNeutralResponseDetected(dialogPosition: Int)
    }

    private var clickListener: AlertDialogFragment.AlertDialogClickListener? = null

    private var responseListener: CheckoutAlertDialogResponse? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (clickListener == null && responseListener == null) {
            @Suppress("DEPRECATION")
            val target = targetFragment
            clickListener = target as? AlertDialogFragment.AlertDialogClickListener
            if (clickListener == null) {
                responseListener = target as? CheckoutAlertDialogResponse
            }
        }
        val arguments = requireArguments()
        val message = HtmlCompat.fromHtml(arguments.getString(ARG_MESSAGE).orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return AlertDialog.Builder(requireContext()).apply {
            arguments.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { setTitle(it) }
            setMessage(message)
            setNeutralButton(android.R.string.ok) { _, which -> notifyClick(which) }
        }.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyClick(DialogInterface.BUTTON_NEGATIVE)
    }

    private fun notifyClick(which: Int) {
        val requestCode = requireArguments().getInt(ARG_REQUEST_CODE)
        clickListener?.onClick(requestCode, which)
        responseListener?.let {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> it.onPositiveResponseDetected(requestCode)
                DialogInterface.BUTTON_NEGATIVE -> it.onNegativeResponseDetected(requestCode)
                else -> it.onNeutralResponseDetected(requestCode)
            }
        }
    }

    companion object {
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE = "title"

        private fun build(fragment: Fragment, requestCode: Int, message: String?, title: String?) =
            CheckoutAlertDialog().apply {
                arguments = bundleOf(
                    ARG_REQUEST_CODE to requestCode,
                    ARG_MESSAGE to message,
                    ARG_TITLE to title
                )
                @Suppress("DEPRECATION")
                setTargetFragment(fragment, requestCode)
            }

        /**
         * An alert for the fragment whose button reports to [listener] as
         * `onClick(requestCode, which)`.
         */
        @JvmStatic
        fun createAlertDialog(
            fragment: Fragment,
            requestCode: Int,
            message: String?,
            title: String?,
            listener: AlertDialogFragment.AlertDialogClickListener
        ): DialogFragment = build(fragment, requestCode, message, title).also { it.clickListener = listener }

        /**
         * An alert for the fragment whose button reports to [listener].
         */
        @JvmStatic
        fun createAlertDialog(
            fragment: Fragment,
            requestCode: Int,
            message: String?,
            title: String?,
            listener: CheckoutAlertDialogResponse
        ): DialogFragment = build(fragment, requestCode, message, title).also { it.responseListener = listener }

        /**
         * Dismisses the checkout alerts shown over the fragment. Does nothing when the fragment is
         * not added.
         */
        @JvmStatic
        fun removeDialogFromFragment(fragment: Fragment) {
            if (!fragment.isAdded) {
                return
            }
            fragment.parentFragmentManager.fragments
                .filterIsInstance<CheckoutAlertDialog>()
                .forEach { it.dismissAllowingStateLoss() }
        }
    }
}
