package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

/**
 * An alert dialog with a message, a positive button, and optionally a title and a cancel
 * (negative) button. Built with [alertDialogFragment]; the buttons report to an
 * [AlertDialogClickListener] with the dialog id the caller chose.
 */
class AlertDialogFragment : BaseDialogFragment(injected = false) {

    /**
     * Told which button was clicked.
     */
    fun interface AlertDialogClickListener {
        /**
         * @param dialogId the id given with the listener, telling the caller's dialogs apart
         * @param which the button: [DialogInterface.BUTTON_POSITIVE] or
         * [DialogInterface.BUTTON_NEGATIVE]
         */
        fun onClick(dialogId: Int, which: Int)
    }

    private var clickListener: AlertDialogClickListener? = null

    /**
     * Sets the listener of the buttons, in place of the one given to the builder.
     */
    fun setOnClickListener(listener: AlertDialogClickListener?) {
        clickListener = listener
        requireArguments().putBoolean(ARG_HAS_LISTENER, listener != null)
    }

    /**
     * The listener of the buttons, as a property (`onClickListener = ...`); setting it is
     * [setOnClickListener].
     */
    var onClickListener: AlertDialogClickListener?
        get() = clickListener
        @JvmName("assignOnClickListener")
        set(listener) = setOnClickListener(listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            isCancelable = requireArguments().getBoolean(ARG_CANCELABLE, true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val onButton = DialogInterface.OnClickListener { _, which -> notifyClick(which) }
        return AlertDialog.Builder(requireContext()).apply {
            arguments.getString(ARG_TITLE)?.let { setTitle(it) }
            setMessage(arguments.getCharSequence(ARG_MESSAGE))
            setPositiveButton(arguments.getString(ARG_POSITIVE_TEXT), onButton)
            arguments.getString(ARG_CANCEL_TEXT)?.let { setNegativeButton(it, onButton) }
        }.create().apply {
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    private fun notifyClick(which: Int) {
        val dialogId = requireArguments().getInt(ARG_DIALOG_ID)
        // After recreation the listener object is gone; a host that is itself a listener takes
        // its place.
        val listener = clickListener ?: if (requireArguments().getBoolean(ARG_HAS_LISTENER)) {
            (parentFragment as? AlertDialogClickListener) ?: (activity as? AlertDialogClickListener)
        } else {
            null
        }
        listener?.onClick(dialogId, which)
    }

    /**
     * Collects the parts of an [AlertDialogFragment].
     */
    class Builder internal constructor(
        private val positiveText: String,
        private val message: CharSequence?
    ) {
        private var title: String? = null
        private var cancelText: String? = null
        private var cancelable = true
        private var clickListener: AlertDialogClickListener? = null
        private var dialogId = 0

        /** The dialog's title; none when null. */
        fun withTitle(title: String?): Builder = apply { this.title = title }

        /** The text of the cancel (negative) button; no such button when null. */
        fun withCancelButton(cancelText: String?): Builder = apply { this.cancelText = cancelText }

        /** Whether back and taps outside dismiss the dialog; true by default. */
        fun withCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        /** The listener of the buttons, told [dialogId] with each click. */
        @JvmOverloads
        fun withClickListener(listener: AlertDialogClickListener?, dialogId: Int = 0): Builder = apply {
            this.clickListener = listener
            this.dialogId = dialogId
        }

        fun build(): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = bundleOf(
                ARG_POSITIVE_TEXT to positiveText,
                ARG_MESSAGE to message,
                ARG_TITLE to title,
                ARG_CANCEL_TEXT to cancelText,
                ARG_CANCELABLE to cancelable,
                ARG_DIALOG_ID to dialogId,
                ARG_HAS_LISTENER to (clickListener != null)
            )
            this.clickListener = this@Builder.clickListener
        }
    }

    companion object {
        private const val ARG_POSITIVE_TEXT = "positiveText"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE = "title"
        private const val ARG_CANCEL_TEXT = "cancelText"
        private const val ARG_CANCELABLE = "cancelable"
        private const val ARG_DIALOG_ID = "dialogId"
        private const val ARG_HAS_LISTENER = "hasListener"

        /**
         * Starts building an alert with the positive button's text ([okButton]) and the message.
         */
        @JvmStatic
        fun alertDialogFragment(okButton: String, message: CharSequence?): Builder =
            Builder(okButton, message)
    }
}
