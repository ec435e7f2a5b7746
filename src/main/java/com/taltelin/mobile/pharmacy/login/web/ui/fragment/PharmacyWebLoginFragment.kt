/*
 * Shows the sign-in, enroll and forgot-password buttons. Sign-in sends the user to
 * AuthenticationActivity and marks that the fragment waits for their return. On the next onResume
 * the mark is cleared and signIn is retried on the view model shared with
 * PharmacyWebLoginActivity, whose observer moves the screen on. The other two buttons only open
 * pages.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.databinding.PharmacyFragmentSignInAndEnrollNowBinding
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Start of the web sign-in: while no banner account is signed in, the user signs in to it (or
 * enrolls, or resets the password); coming back here retries the pharmacy sign-in.
 */
class PharmacyWebLoginFragment : AbstractBottomSheetDialogFragment() {

    companion object {
        fun build(): PharmacyWebLoginFragment = PharmacyWebLoginFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PharmacyWebLoginViewModel
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views while it has
     * none.
     */
    private var binding: PharmacyFragmentSignInAndEnrollNowBinding? = null
    /**
     * Set only by the sign-in button, so returning from the enroll or forgot-password pages does
     * not retry. As a plain field it is not saved, and it is false again after recreation.
     */
    private var awaitingBannerSignIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() scopes the view model to the host, so states this fragment triggers
        // reach the activity's observer.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PharmacyWebLoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PharmacyFragmentSignInAndEnrollNowBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view, and no listeners are set.
        val views = binding ?: return
        views.pharmacyLoginSignInButton.setOnClickListener {
            awaitingBannerSignIn = true
            startActivity(
                AuthenticationActivity.buildIntent(
                    requireContext(),
                    authenticationSource = AuthenticationSource.PHARMACY
                )
            )
        }
        views.pharmacyLoginSignUpButton.setOnClickListener {
            // The click is ignored when the context has no banner to fill into the URL.
            val url = BannerizeHelper.bannerize(getString(R.string.pharmacy_url_v1_dashboard), taltelinContext.banner ?: return@setOnClickListener)
            startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
        }
        views.pharmacyLoginForgotPassword.setOnClickListener {
            startActivity(ForgotPasswordViewModel.buildForgotPasswordActivityIntent(requireContext(), null))
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the banner sign-in: try the pharmacy sign-in with the new account.
        if (awaitingBannerSignIn) {
            // Cleared before the retry so a later resume does not retry again.
            awaitingBannerSignIn = false
            viewModel.signIn()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
