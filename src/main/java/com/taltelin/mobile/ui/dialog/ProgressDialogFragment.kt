package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject

/**
 * A modal dialog with a spinner and a message, shown while a long task runs. Its message (and
 * optional title) are bannerized with the current [banner]. Shown under the [TAG] tag, by which
 * screens find it again to dismiss it.
 */
class ProgressDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Called when the user cancels the dialog (back or a tap outside), when it is cancelable.
     * Not kept across recreation.
     */
    private var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val message = arguments.getString(ARG_MESSAGE)
            ?: arguments.getInt(ARG_MESSAGE_RES_ID).takeIf { it != 0 }?.let { getString(it) }
            ?: ""
        val title = arguments.getString(ARG_TITLE)

        @Suppress("DEPRECATION")
        return ProgressDialog(requireContext()).apply {
            isIndeterminate = true
            setMessage(BannerizeHelper.bannerize(message, banner))
            if (!title.isNullOrEmpty()) {
                setTitle(BannerizeHelper.bannerize(title, banner))
            }
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once from the arguments; callers may change it afterwards through isCancelable.
        if (savedInstanceState == null) {
            isCancelable = requireArguments().getBoolean(ARG_CANCELABLE, true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    /**
     * Shows the dialog over the activity under [TAG].
     */
    override fun showIn(activity: FragmentActivity) = showIn(activity, TAG)

    /**
     * Shows the dialog in the fragment's manager under [TAG].
     */
    fun showDialogInFragment(fragment: Fragment) {
        show(fragment.parentFragmentManager, TAG)
    }

    companion object {

        /**
         * The tag the dialog is shown under.
         */
        const val TAG = "ProgressDialog"

        private const val ARG_MESSAGE = "message"
        private const val ARG_MESSAGE_RES_ID = "messageResId"
        private const val ARG_TITLE = "title"
        private const val ARG_CANCELABLE = "cancelable"

        /**
         * A dialog showing the message; cancelable unless told otherwise.
         */
        @JvmStatic
        @JvmOverloads
        fun buildProgressDialogFragment(message: String?, cancelable: Boolean = true): ProgressDialogFragment =
            ProgressDialogFragment().apply {
                arguments = bundleOf(ARG_MESSAGE to message.orEmpty(), ARG_CANCELABLE to cancelable)
            }

        /**
         * A dialog showing the string resource; cancelable unless told otherwise.
         */
        @JvmStatic
        @JvmOverloads
        fun buildProgressDialogFragment(@StringRes messageResId: Int, cancelable: Boolean = true): ProgressDialogFragment =
            ProgressDialogFragment().apply {
                arguments = bundleOf(ARG_MESSAGE_RES_ID to messageResId, ARG_CANCELABLE to cancelable)
            }

        /**
         * A cancelable dialog showing the string resource, which calls [onCancel] when the user
         * cancels it.
         */
        @JvmStatic
        fun buildProgressDialogFragment(@StringRes messageResId: Int, onCancel: () -> Unit): ProgressDialogFragment =
            buildProgressDialogFragment(messageResId, true).also { it.onCancel = onCancel }

        /**
         * A dialog with a title and a message.
         */
        @JvmStatic
        fun buildProgressDialogFragment(title: String?, message: String?, cancelable: Boolean): ProgressDialogFragment =
            ProgressDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message.orEmpty(),
                    ARG_CANCELABLE to cancelable
                )
            }

        /**
         * Dismisses the progress dialog shown under [TAG] over the fragment, in its own or its
         * children's manager. Does nothing when none is shown or the fragment is not added.
         */
        @JvmStatic
        fun removeDialogFromFragment(fragment: Fragment) {
            if (!fragment.isAdded) {
                return
            }
            dismissIn(fragment.parentFragmentManager)
            dismissIn(fragment.childFragmentManager)
        }

        private fun dismissIn(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? ProgressDialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
