package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentAccountRecoveryOptionsBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel.RecoveryMethod

/**
 * The second screen: whether the code goes by email or by text message, each with where it goes.
 */
class AccountRecoveryOptionsFragment :
    ViewBindingFragment<FragmentAccountRecoveryOptionsBinding>(FragmentAccountRecoveryOptionsBinding::inflate) {

    private val viewModel by forgotPasswordViewModel()

    /**
     * The screen takes its view model from the activity; nothing is injected.
     */
    override fun inject() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = viewModel.recoveryOptions
        binding.recoveryOptionsHeader.setText(R.string.forgot_password_options_header)
        binding.recoveryOptionsSubHeader.setText(R.string.forgot_password_options_sub_header)
        binding.radioButtonEmail.setText(R.string.forgot_password_option_email)
        binding.radioButtonEmailSubhead.text = options?.emailAddress ?: viewModel.emailAddress
        binding.radioButtonSms.setText(R.string.forgot_password_option_sms)
        // Text messages are offered only when the account has a mobile number.
        val phone = options?.mobilePhoneNumber
        val smsVisibility = if (phone.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.radioButtonSms.visibility = smsVisibility
        binding.radioButtonSmsSubhead.visibility = smsVisibility
        binding.radioButtonSmsSubhead.text = phone.orEmpty()
        binding.radioGroup.check(binding.radioButtonEmail.id)
        binding.accountRecoveryOptionsContinueButton.setText(R.string.forgot_password_continue)
        binding.accountRecoveryOptionsContinueButton.setOnClickListener {
            val method = if (binding.radioGroup.checkedRadioButtonId == binding.radioButtonSms.id) {
                RecoveryMethod.SMS
            } else {
                RecoveryMethod.EMAIL
            }
            viewModel.sendCode(method)
        }
    }
}
