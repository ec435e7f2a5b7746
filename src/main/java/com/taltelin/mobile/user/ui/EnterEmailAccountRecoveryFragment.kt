/*
 * Asks for the account's email address, prefilled from the shared ForgotPasswordViewModel, and on
 * continue hands the trimmed address to submitEmail, which looks up the recovery options.
 */
package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentEnterEmailAccountRecoveryBinding
import com.taltelin.mobile.ui.ViewBindingFragment

/**
 * The first screen: the email address of the account.
 */
class EnterEmailAccountRecoveryFragment :
    ViewBindingFragment<FragmentEnterEmailAccountRecoveryBinding>(FragmentEnterEmailAccountRecoveryBinding::inflate) {

    private val viewModel by forgotPasswordViewModel()

    /**
     * The screen takes its view model from the activity; nothing is injected.
     */
    override fun inject() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountRecoveryHeader.setText(R.string.forgot_password_enter_email_header)
        // The prefill is the address start took from the sign-in screen, or the one last submitted
        // when the customer comes back to this screen.
        binding.accountRecoveryEmailField.setText(viewModel.emailAddress)
        binding.enterEmailAccountRecoveryContinue.setText(R.string.forgot_password_continue)
        binding.enterEmailAccountRecoveryContinue.setOnClickListener {
            // Blank input is ignored, so no lookup runs for spaces alone.
            val email = binding.accountRecoveryEmailField.text.trim()
            if (email.isNotEmpty()) viewModel.submitEmail(email)
        }
    }
}
