package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentAccountRecoveryOptionsBinding
import com.taltelin.mobile.databinding.FragmentCreateNewPasswordBinding
import com.taltelin.mobile.databinding.FragmentEnterEmailAccountRecoveryBinding
import com.taltelin.mobile.databinding.LayoutSmsCodeBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel.RecoveryMethod

/**
 * The view model of the hosting [ForgotPasswordActivity], which all screens of the reset share.
 */
private fun ViewBindingFragment<*>.forgotPasswordViewModel() =
    activityViewModels<ForgotPasswordViewModel> {
        (requireActivity() as ForgotPasswordActivity).viewModelFactory
    }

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
        binding.accountRecoveryEmailField.setText(viewModel.emailAddress)
        binding.enterEmailAccountRecoveryContinue.setText(R.string.forgot_password_continue)
        binding.enterEmailAccountRecoveryContinue.setOnClickListener {
            val email = binding.accountRecoveryEmailField.text.trim()
            if (email.isNotEmpty()) viewModel.submitEmail(email)
        }
    }
}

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

/**
 * The third screen: the six digits of the code, checked as soon as all are in.
 */
class ResetPasswordCodeFragment :
    ViewBindingFragment<LayoutSmsCodeBinding>(LayoutSmsCodeBinding::inflate) {

    private val viewModel by forgotPasswordViewModel()

    /**
     * The screen takes its view model from the activity; nothing is injected.
     */
    override fun inject() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fields = listOf(
            binding.smsField1, binding.smsField2, binding.smsField3,
            binding.smsField4, binding.smsField5, binding.smsField6
        )
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = fields.joinToString("") { it.text.trim() }
                if (code.length == fields.size) viewModel.validateCode(code)
            }
        }
        fields.forEach { field: KdsGenericInput -> field.addTextChangedListener(watcher) }
    }
}

/**
 * The last screen: the new password, typed twice.
 */
class CreateNewPasswordFragment :
    ViewBindingFragment<FragmentCreateNewPasswordBinding>(FragmentCreateNewPasswordBinding::inflate) {

    private val viewModel by forgotPasswordViewModel()

    /**
     * The screen takes its view model from the activity; nothing is injected.
     */
    override fun inject() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createPasswordHeader.setText(R.string.forgot_password_create_header)
        binding.passwordMatchAlertMessage.messageLabel = getString(R.string.forgot_password_passwords_do_not_match)
        binding.passwordMatchAlertMessage.visibility = View.GONE
        binding.saveNewPasswordButton.setText(R.string.forgot_password_save)
        binding.saveNewPasswordButton.setOnClickListener {
            val password = binding.newPasswordField.text
            val repeated = binding.newPasswordField2.text
            val match = password.isNotEmpty() && password == repeated
            binding.passwordMatchAlertMessage.visibility = if (match) View.GONE else View.VISIBLE
            if (match) viewModel.savePassword(password)
        }
    }
}
