/*
 * Shows a sign-out confirmation dialog that the user cannot close with back or an outside touch,
 * and hands the actual sign-out to a SignOutViewModel shared with the host activity. The dialog
 * watches two LiveData values from that model: a loading flag that swaps the message and buttons
 * for a progress bar and text, and a finish flag that calls the success callback and dismisses.
 * Sign-out starts from the sign-out button, or on first display when the SKIP_CONFIRMATION
 * argument is true. The companion builder packs the arguments and attaches the callback.
 */
package com.taltelin.mobile.authentication.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.SignOutSuccessInterface
import com.taltelin.mobile.authentication.viewmodel.SignOutViewModel
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * A dialog fragment providing the user with sign out functionality.
 */
class SignOutDialog : BaseDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so an in-flight sign-out outlives a recreated dialog; the lazy
     * delegate reads viewModelFactory on first access, so injection must happen before
     * onViewCreated.
     */
    private val viewModel: SignOutViewModel by activityViewModels { viewModelFactory }
    /**
     * Not kept when the dialog is recreated: the caller sets it again on the restored dialog.
     */
    internal var signOutSuccessInterface: SignOutSuccessInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sign_out, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GUIUtil.hideSoftKeyboard(view)
        setupListeners()
        // Observers are registered before the automatic signOut call below, so its loading and
        // finish values reach this view.
        initObservers()
        // Without confirmation the sign-out starts at once, only when the dialog is first shown.
        if (savedInstanceState == null && arguments?.getBoolean(SKIP_CONFIRMATION) == true) {
            viewModel.signOut()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Passing true forces the sign-out style's attributes over any the dialog theme already
        // set.
        dialog.context.theme.applyStyle(R.style.DialogTheme_SignOut, true)
        // Must run before the dialog's content is set, which DialogFragment does after
        // onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // DialogFragment later applies its own isCancelable to the dialog, so setting only the
        // dialog's flag would be overwritten.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    private fun initObservers() {
        viewModel.showLoadingProgressBarLiveData.observe(viewLifecycleOwner) { setLoadingState(it) }
        viewModel.finishResultLiveData.observe(viewLifecycleOwner) { finished ->
            if (finished) {
                // Only acts while the view exists, and uses it to hide the keyboard; the callback
                // runs before the dialog is dismissed.
                view?.let {
                    signOutSuccessInterface?.signOutSuccessful()
                    dismissDialog(it)
                }
            }
        }
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismissDialog(it)
        }

        requireView().findViewById<Button>(R.id.btn_sign_out).setOnClickListener {
            viewModel.signOut()
        }
    }

    private fun dismissDialog(view: View) {
        GUIUtil.hideSoftKeyboard(view)
        dismiss()
    }

    private fun setLoadingState(enabled: Boolean) {
        // With enabled true the message turns INVISIBLE, keeping its space, the buttons go GONE
        // and the progress bar and text show; false restores the reverse.
        requireView().findViewById<TextView>(R.id.sign_out_message).visibility = if (enabled) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_cancel).visibility = if (enabled) View.GONE else View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_sign_out).visibility = if (enabled) View.GONE else View.VISIBLE

        requireView().findViewById<ProgressBar>(R.id.sign_out_progress_bar).visibility =
            if (enabled) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.sign_out_progress_text).visibility =
            if (enabled) View.VISIBLE else View.GONE

        //When Loading is toggled, announce for accessibility
        requireView().findViewById<TextView>(R.id.sign_out_progress_text).announceForAccessibility(
            requireView().findViewById<TextView>(
                R.id.sign_out_progress_text
            ).text
        )
    }

    companion object {

        private const val CANCELABLE = "CANCELABLE"
        private const val SKIP_CONFIRMATION = "SKIP_CONFIRMATION"
        const val DIALOG_TAG = "SignOutDialog"

        /**
         * The flags travel in the argument Bundle and so are read again after recreation, where
         * the savedInstanceState check in onViewCreated stops a second automatic sign-out.
         */
        fun buildSignOutDialogFragment(
            cancelable: Boolean,
            skipConfirmation: Boolean,
            signOutSuccessInterface: SignOutSuccessInterface?
        ): SignOutDialog? {

            val args = Bundle()
            args.putBoolean(CANCELABLE, cancelable)
            args.putBoolean(SKIP_CONFIRMATION, skipConfirmation)
            val fragment = SignOutDialog().apply {
                arguments = args
            }
            fragment.signOutSuccessInterface = signOutSuccessInterface
            return fragment
        }
    }
}
