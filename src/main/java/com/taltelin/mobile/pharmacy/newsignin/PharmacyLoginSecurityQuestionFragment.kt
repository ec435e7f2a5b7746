package com.taltelin.mobile.pharmacy.newsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The security question a device unknown to the pharmacy must answer during sign-in. The user may
 * have the device trusted, so later sign-ins skip the question.
 */
class PharmacyLoginSecurityQuestionFragment : AbstractBottomSheetDialogFragment() {

    companion object {
        const val TAG: String = "PharmacyLoginSecurityQuestionFragment"
        fun build(): PharmacyLoginSecurityQuestionFragment = PharmacyLoginSecurityQuestionFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PharmacyLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the activity and the sign-in form, which hold the pending sign-in.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(PharmacyLoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pharmacy_login_security_question_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val questionText = view.findViewById<TextView>(R.id.pharmacy_login_security_question_text)
        val answerInput = view.findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text)
        val trustDevice = view.findViewById<CheckBox>(R.id.pharmacy_login_security_question_device_trust_id)
        val submitButton = view.findViewById<KdsStatefulButton>(R.id.pharmacy_login_security_question_submit_button_id)

        viewModel.securityQuestion.observe(viewLifecycleOwner) { question ->
            questionText.text = question?.question.orEmpty()
            // No answer can be sent before the question is known.
            submitButton.isEnabled = question != null
        }
        submitButton.setOnClickListener {
            viewModel.submitSecurityAnswer(answerInput.text, trustDevice.isChecked)
        }
    }
}
