/*
 * Asks for a date of birth before prescription status is shown for a link, and also offers sign-in
 * and enrollment. Each edit to the date field goes to the fragment's view model through
 * buildDateString, which replies with a formatted DobText state that is written back into the
 * field. Continue, and a successful login, both call getRxStatus with the link URL and first name
 * taken from the arguments. Observed states switch between the spinner, the form and the error
 * views. A ForwardState result is handed to the activity-scoped RxTrackerViewModel. onViewCreated
 * registers the text watcher and observer before it calls configureView.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.dob

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RxtrackerDobBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerViewModel
import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBViewModel.RxTrackerDobViewState
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

class RxTrackerDOBFragment : AbstractFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: RxtrackerDobBinding? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RxTrackerDOBViewModel by viewModels { viewModelFactory }
    /**
     * Shared with the host activity, so results forwarded from here reach the same model the
     * activity uses.
     */
    private val rxViewModel: RxTrackerViewModel by activityViewModels { viewModelFactory }

    /**
     * Throws if read outside the view's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Last text the fragment wrote into the field itself. The watcher compares against it to tell
     * its own setText calls apart from user typing.
     */
    var dateCurrentText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RxtrackerDobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
        setupObservers()
        viewModel.configureView()
        binding.dobGuestBody.text = getString(
            R.string.pharmacy_rx_tracker_notify_guest_info,
            firstName
        )

        binding.dobContinueBtn.setSafeOnClickListener {
            // The raw field text is sent. Any validation happens in the view model, which replies
            // with InvalidDob or another state.
            viewModel.getRxStatus(linkUrl, binding.dobEditText.text.toString(), firstName)
        }

        binding.dobEnrollBtn.setSafeOnClickListener {
            viewModel.fireEnrollAnalytics()
            val intent = IntentUtil.buildIntentForOpeningWebpage(Uri.parse(viewModel.getEnrollUrl()).toString())
            startActivity(intent)
        }

        binding.dobSignInBtn.setSafeOnClickListener {
            // Skipped when the fragment is not attached, since both login builders need a context.
            context?.let { context ->
                viewModel.fireSignInAnalytics()
                val intent = when {
                    viewModel.isWebLoginEnabled() -> PharmacyWebLoginActivity.buildLoginForResults(context)
                    else -> PharmacyLoginActivity.buildLoginForResults(context)
                }
                // Either login screen returns to onActivityResult under LOGIN_REQUEST_CODE.
                startActivityForResult(intent, LOGIN_REQUEST_CODE)
            }
        }
    }

    private fun setupObservers() {
        viewModel.dobViewState.observe(viewLifecycleOwner) { handleDobViewState(it) }
    }

    private fun handleDobViewState(result: RxTrackerDobViewState) {
        when {
            // Loading hides the form and any old error message while the request runs.
            result == RxTrackerDobViewState.Loading -> {
                binding.dobGuestContainer.visibility = View.GONE
                binding.dobInvalidMessage.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            // Failure brings the form back and shows an alert, so the user can retry.
            result == RxTrackerDobViewState.Failure -> {
                binding.dobGuestContainer.visibility = View.VISIBLE
                binding.dobInvalidMessage.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                val title = getString(R.string.pharmacy_rx_tracker_unavailable_title)
                val message = getString(R.string.pharmacy_rx_tracker_unavailable_message)
                showAlertDialog(title, message)
            }
            // No views change here. The shared model gets the result along with the same link and
            // name.
            result is RxTrackerDobViewState.ForwardState -> {
                rxViewModel.handleRxTrackerResult(result.state, linkUrl, firstName)
            }
            // The form stays visible and the error label shows the message from the state.
            result is RxTrackerDobViewState.InvalidDob -> {
                binding.dobGuestContainer.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.dobInvalidMessage.setMessageLabel(result.message)
                binding.dobInvalidMessage.visibility = View.VISIBLE
            }
            result is RxTrackerDobViewState.DobText -> {
                setDobText(result.formattedDate, result.currentPosition)
            }
            result is RxTrackerDobViewState.SignInState -> {
                showHideSignIn(result.showSignIn)
            }
            // Ends loading and shows the form, with sign-in shown or hidden as the state asks.
            result is RxTrackerDobViewState.DobRequired -> {
                binding.progressBar.visibility = View.GONE
                showHideSignIn(result.showSignIn)
                binding.dobGuestContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With sign-in offered, the header reads as a guest option. Without it, the header reads as
     * the verification prompt.
     */
    private fun showHideSignIn(show: Boolean) {
        binding.dobSignInGroup.visibility = if (show) View.VISIBLE else View.GONE
        binding.dobGuestHeader.text =
            if (show) context?.getString(R.string.pharmacy_continue_as_guest)
            else context?.getString(R.string.pharmacy_rx_tracker_verify_dob_verify_text)
    }

    private fun setDobText(formattedString: String, currentPosition: Int) {
        // Stored before setText, because setText fires onTextChanged right away. The watcher then
        // sees equal text and does not call buildDateString again, which would loop.
        dateCurrentText = formattedString
        binding.dobEditText.setText(formattedString)
        val length = formattedString.length
        // The cursor moves only when the position lies in 1..length. For "01/2" (length 4),
        // position 4 puts the cursor at the end, while 0 or 5 leaves the selection alone.
        if (1 <= currentPosition && length >= currentPosition) {
            binding.dobEditText.setSelection(currentPosition)
        }
    }

    private fun setupEditText() {
        binding.apply {
            dobEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // unused
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // If the text changed programmatically, don't run filter again
                        if ("$s" != dateCurrentText) {
                            // Passes the edit's range so the view model can work out the formatted
                            // text and the new cursor position.
                            viewModel.buildDateString(s, start, before, count)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // unused
                    }
                }
            )
        }
    }

    private fun showAlertDialog(title: String, message: String) {
        // A dialog already attached under the tag is reused. Otherwise a new one is built with an
        // OK button.
        val dialog = childFragmentManager.findFragmentByTag("ALERT_DIALOG") as? AlertDialogFragment
            ?: AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), message).withTitle(title).build()

        // Stops a second show when a dialog is already added, for example after repeated Failure
        // states.
        if (dialog?.isAdded == true) return
        dialog?.show(childFragmentManager, "ALERT_DIALOG")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After a login, the status is requested with an empty date of birth and
                        // the extra flag set to true.
                        viewModel.getRxStatus(linkUrl, "", firstName, true)
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancelled login that reports a locked account hides the sign-in
                        // option, leaving only the guest date-of-birth path.
                        data?.let { intent ->
                            if (intent.getBooleanExtra(EXTRA_ACCOUNT_LOCKED, false)) {
                                showHideSignIn(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references while the fragment itself may live on.
        _binding = null
    }

    private val linkUrl: String by lazy {
        // Throws when the argument is missing; newInstance always supplies it.
        arguments?.getString(EXTRA_LINK_URL) ?: throw IllegalStateException("Link Url can't be null")
    }

    private val firstName: String by lazy {
        // A missing name becomes an empty string, which is then used in the guest text and passed
        // on to getRxStatus.
        arguments?.getString(EXTRA_FIRST_NAME).orEmpty()
    }

    companion object {
        private const val LOGIN_REQUEST_CODE = 2589
        private const val EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME"
        private const val EXTRA_LINK_URL = "EXTRA_LINK_URL"
        const val TAG = "RxTrackerDOBFragment"
        const val EXTRA_ACCOUNT_LOCKED = "EXTRA_ACCOUNT_LOCKED"

        /**
         * Builds the fragment with the name and link stored as arguments, so the lazy properties
         * above can read them.
         */
        fun newInstance(
            firstName: String,
            linkUrl: String
        ) = RxTrackerDOBFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_FIRST_NAME, firstName)
                putString(EXTRA_LINK_URL, linkUrl)
            }
        }
    }
}
