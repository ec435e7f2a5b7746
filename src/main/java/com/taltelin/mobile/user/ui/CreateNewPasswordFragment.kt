/*
 * Lets the customer type the new password twice and passes it to the shared
 * ForgotPasswordViewModel only when both entries agree; the view model then saves it with the
 * reset token and moves the activity on.
 */
package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentCreateNewPasswordBinding
import com.taltelin.mobile.ui.ViewBindingFragment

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
        // The alert starts hidden and is shown only after a save attempt fails the check.
        binding.passwordMatchAlertMessage.visibility = View.GONE
        binding.saveNewPasswordButton.setText(R.string.forgot_password_save)
        binding.saveNewPasswordButton.setOnClickListener {
            val password = binding.newPasswordField.text
            val repeated = binding.newPasswordField2.text
            // An empty first field never matches, so two blank fields do not submit; "abc" against
            // "abd" shows the alert instead.
            val match = password.isNotEmpty() && password == repeated
            binding.passwordMatchAlertMessage.visibility = if (match) View.GONE else View.VISIBLE
            if (match) viewModel.savePassword(password)
        }
    }
}
