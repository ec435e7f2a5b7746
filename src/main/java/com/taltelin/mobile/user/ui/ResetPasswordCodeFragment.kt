package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.databinding.LayoutSmsCodeBinding
import com.taltelin.mobile.ui.ValidateSMSTextWatcher
import com.taltelin.mobile.ui.ViewBindingFragment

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
        // Each field takes one digit and moves on to the next (back on erase); the last one sends the code.
        fields.forEachIndexed { i, field ->
            field.addTextChangedListener(ValidateSMSTextWatcher(fields.getOrNull(i - 1), fields.getOrNull(i + 1)).apply {
                setCallback(object : ValidateSMSTextWatcher.PerformActionCallback {
                    override fun performAction() {
                        val code = fields.joinToString("") { it.text.trim() }
                        if (code.length == fields.size) viewModel.validateCode(code)
                    }
                })
            })
        }
    }
}
