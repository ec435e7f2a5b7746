package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.databinding.LayoutSmsCodeBinding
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
