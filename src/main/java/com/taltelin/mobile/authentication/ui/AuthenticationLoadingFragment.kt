package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel.PostAuthCustomerProfileResult
import com.taltelin.mobile.biometric.BiometricResponseInterface
import com.taltelin.mobile.biometric.util.BiometricPromptUtil
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The first page of the sign-in flow: it signs the user in with biometrics when they enrolled for
 * it, and on the sign-in web page otherwise, then loads the customer profile and hands the result
 * to [AuthenticationActivity] through the shared [AuthenticationViewModel].
 */
class AuthenticationLoadingFragment :
    BaseFragment(R.layout.authentication_loading_fragment),
    BiometricResponseInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AuthenticationViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar>(R.id.authentication_loading_progress)
        viewModel.showLoadingProgressBarLiveData.observe(viewLifecycleOwner) { show ->
            progress.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        viewModel.postAuthCustomerProfileResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is PostAuthCustomerProfileResult.Success -> viewModel.setupSuccessfulAuthState()
                is PostAuthCustomerProfileResult.PreferredStoreRedirect ->
                    viewModel.preferredStoreRedirect(requireActivity())
                is PostAuthCustomerProfileResult.Error -> finishWithError(result.errorMessage)
                null -> Unit
            }
        }
        // A recreated page keeps waiting for the sign-in already started.
        if (savedInstanceState == null) {
            startSignIn()
        }
    }

    private fun startSignIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && viewModel.isBiometricAuthenticationAvailable()) {
            val prompt = BiometricPromptUtil.buildBiometricPrompt(
                context = requireContext(),
                fragment = this,
                biometricResponseInterface = this
            )
            if (prompt != null) {
                prompt.authenticate(BiometricPromptUtil.buildBiometricPromptInfo(requireContext()))
                return
            }
        }
        startWebSignIn()
    }

    private fun startWebSignIn() {
        @Suppress("DEPRECATION")
        startActivityForResult(
            AuthenticationWebActivity.buildIntent(requireContext(), viewModel.authenticationSource),
            WEB_SIGN_IN_REQUEST
        )
    }

    override fun authenticationSuccess() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        when (viewModel.authenticationSource) {
            AuthenticationSource.APP -> viewModel.biometricReAuthentication()
            AuthenticationSource.PHARMACY -> viewModel.pharmacyBiometricReAuthentication()
        }
    }

    /**
     * The prompt's other button is "Use Password": the web page signs the user in instead.
     */
    override fun authenticationCancelled() {
        startWebSignIn()
    }

    override fun authenticationError(message: String) {
        startWebSignIn()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != WEB_SIGN_IN_REQUEST) return
        if (resultCode == Activity.RESULT_OK) {
            // The web page stored the user's tokens; the profile is loaded unless the caller
            // asked to skip it.
            if (viewModel.skipDataPreload) {
                viewModel.setSuccessfulAuthorizationRedirect(
                    data?.getStringExtra(AuthenticationActivity.EXTRA_ACCESS_TOKEN)
                )
            } else {
                viewModel.getCustomerProfile()
            }
        } else {
            // Cancelled, no network or a failed sign-in: the caller gets the web page's result.
            requireActivity().setResult(resultCode, data)
            requireActivity().finish()
        }
    }

    private fun finishWithError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        requireActivity().setResult(AuthenticationActivity.AUTHENTICATION_ERROR_RESULT_CODE)
        requireActivity().finish()
    }

    private companion object {
        const val WEB_SIGN_IN_REQUEST = 170
    }
}
