/*
 * Hosts the shared OTP verification screen as a child fragment for the phone check step of profile
 * completion, and passes its outcome on to the activity-scoped view model. On view creation it
 * wires the buttons, fills the header and banner, and then puts the OTP child in place. A
 * successful check sends analytics, shows a toast and moves on to the address page.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.otpverification.action.OtpVerificationCallback
import com.taltelin.mobile.otpverification.ui.OtpVerificationFragment
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileValidateSmsBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment class for handling Validate sent SMS Flow
 * part of profile completion milestone.
 */
class ProfileCompletionValidateSmsFragment : ViewBindingFragment<FragmentProfileValidateSmsBinding>(
    FragmentProfileValidateSmsBinding::inflate
), OtpVerificationCallback {

    /**
     * This must be injected before the view model is first read, because the delegate's factory
     * lambda reads this field.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares one instance with the other profile
     * completion screens, and it outlives this fragment.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setView()
        loadSmsCodeFragment()
    }

    /**
     * This runs on every view creation, so a recreated view gets a fresh OTP child. The replace
     * drops any child already in the container, and the callback is set before commit so the new
     * child can report back.
     */
    private fun loadSmsCodeFragment() {
        val otpVerificationFragment = OtpVerificationFragment.buildOtpVerificationFragment(viewModel.getPhoneNumber())
        otpVerificationFragment.setCallback(this)
        childFragmentManager.beginTransaction()
            .replace(
                binding.childFragmentContainer.id,
                otpVerificationFragment,
                "ValidateSMSCodeFragment"
            )
            .commit()
    }

    private fun setView() {
        // Fills the step counter with 1 and 2, such as step 1 of 2.
        binding.headerStepCount.text = getString(R.string.text_step_count, 1, 2)
        binding.imageProfileBanner.setImageResource(viewModel.getLogoResourceId())
    }

    private fun setListeners() {
        binding.buttonClose.setOnClickListener {
            viewModel.showConfirmSkipDialog()
        }

        binding.buttonReEnterMobileNumber.setOnClickListener {
            viewModel.loadMobileVerifyPage()
        }
    }

    override fun onOtpVerificationSuccess() {
        viewModel.sendContinueFlowAnalytics(2)
        KdsToast(binding.root, 1).show(
            getString(R.string.success),
            getString(R.string.successfully_verified_phone_number_message),
            ToastState.SUCCESS
        )
        // Navigation comes after the toast is shown on this fragment's root view.
        viewModel.loadAddAddressPage()
    }

    override fun onOtpVerificationFailed() {
        // Not used
    }
}
