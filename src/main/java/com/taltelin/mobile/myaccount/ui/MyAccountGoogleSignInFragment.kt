/*
 * Builds a single switch in code and keeps it in step with the shared MyAccountViewModel. The
 * switch's listener starts Google sign-in or an unlink confirmation. The view model's link and
 * unlink result LiveData then either set the stored linked flag or roll the switch back. Every
 * change the code makes to the switch goes through showLinked, so it does not re-trigger the
 * listener. The picked account comes back through onActivityResult and is handed to the view
 * model, and both result streams are cleared when the view is destroyed.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.R
import com.taltelin.mobile.firebase.FirebaseProvider
import com.taltelin.mobile.oauth.service.OAuthServiceManager.GoogleSocialLinkResult
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Links the customer's account with a Google account, for signing in with Google, or unlinks it.
 * The switch shows whether the account is linked; turning it on asks the customer to pick a
 * Google account, turning it off asks to confirm the unlinking.
 */
class MyAccountGoogleSignInFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var firebaseProvider: FirebaseProvider

    /**
     * Shared with the host activity, which fetched the account's social connections before
     * showing this screen.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    private lateinit var linkSwitch: SwitchCompat

    private val linkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) startGoogleSignIn() else confirmUnlink()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // Converts the dp padding to pixels; at density 2.0, 16 dp becomes 32 px.
        val padding = (SCREEN_PADDING_DP * resources.displayMetrics.density).toInt()
        linkSwitch = SwitchCompat(context).apply {
            setText(R.string.action_bar_google_sign_in)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(linkSwitch, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the observers are attached, and with the listener detached, so restoring the
        // stored state does not start a sign-in or an unlink.
        showLinked(viewModel.isAccountLinkedToGoogle)

        viewModel.googleSocialLinkResultsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> Unit
                GoogleSocialLinkResult.Success -> {
                    viewModel.isAccountLinkedToGoogle = true
                    viewModel.postSuccessToastEvent(getString(R.string.analytics_link_success_message))
                }
                else -> {
                    // Any result other than Success, such as GoogleLinkError from
                    // googleSocialLink, puts the switch back off without asking to unlink.
                    showLinked(false)
                    showError(getString(R.string.social_linking_error))
                }
            }
            // Runs for every emission, null included, so the dialog shown before linking is hidden
            // whatever the outcome.
            viewModel.hideProgressDialog()
        }
        viewModel.socialUnlinkResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> Unit
                MyAccountViewModel.GoogleUnlinkResult.Success -> {
                    viewModel.isAccountLinkedToGoogle = false
                    viewModel.postSuccessToastEvent(getString(R.string.analytics_unlink_success_message))
                }
                MyAccountViewModel.GoogleUnlinkResult.Failure -> {
                    // A failed unlink turns the switch back on, again without re-entering the
                    // listener.
                    showLinked(true)
                    showError(getString(R.string.technical_difficulty_error))
                }
            }
            viewModel.hideProgressDialog()
        }
    }

    override fun onDestroyView() {
        // The results were handled; a new screen must not replay them.
        viewModel.clearSocialLinkUnlinkLiveData()
        super.onDestroyView()
    }

    /**
     * Shows [linked] on the switch without taking it as the customer's choice.
     */
    private fun showLinked(linked: Boolean) {
        // Without removing the listener first, setting isChecked would call it and start a sign-in
        // or unlink the customer never asked for.
        linkSwitch.setOnCheckedChangeListener(null)
        linkSwitch.isChecked = linked
        linkSwitch.setOnCheckedChangeListener(linkChangeListener)
    }

    private fun startGoogleSignIn() {
        // The ID token is requested for the web client ID from FirebaseProvider; googleSocialLink
        // gives GoogleLinkError when the account carries no token.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(firebaseProvider.webClientId())
            .requestEmail()
            .requestProfile()
            .build()
        val client = GoogleSignIn.getClient(requireActivity(), options)
        // A fresh pick each time: the account last used is forgotten first.
        client.signOut().addOnCompleteListener {
            // The picker's result comes back through onActivityResult with this request code.
            startActivityForResult(client.signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != REQUEST_CODE_GOOGLE_SIGN_IN) return
        try {
            // getResult throws ApiException when the sign-in task failed, which lands in the catch
            // below.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            viewModel.showProgressDialog(getString(R.string.kds_loading))
            viewModel.googleSocialLink(account)
        } catch (exception: ApiException) {
            // The customer backed out of the account picker, or it failed: nothing was linked.
            showLinked(false)
        }
    }

    /**
     * Confirming shows progress and unlinks, and the outcome arrives through
     * socialUnlinkResultLiveData. Cancel, or dismissing the dialog, turns the switch back on.
     */
    private fun confirmUnlink() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.analytics_unlink_google_account_message)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                viewModel.showProgressDialog(getString(R.string.kds_loading))
                viewModel.unlinkSocial()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> showLinked(true) }
            .setOnCancelListener { showLinked(true) }
            .show()
    }

    private fun showError(message: String) {
        KdsToast(this, requireView(), 1).show(title = "", message = message, state = ToastState.ERROR)
    }

    companion object {
        /**
         * Only compared in onActivityResult to pick out the Google sign-in result.
         */
        private const val REQUEST_CODE_GOOGLE_SIGN_IN = 9001
        private const val SCREEN_PADDING_DP = 16
    }
}
