/*
 * Shows the pending security question of the pharmacy web sign-in in a bottom sheet and sends back
 * the user's answer and device-trust choice. It shares the activity-scoped
 * PharmacyWebLoginViewModel: the question that view model loads arrives through its state
 * LiveData, and the submit button calls submitAnswer on the same instance. This sheet only reacts
 * to SecurityQuestion and WrongAnswer and ignores every other state.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PharmacyLoginSecurityQuestionFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.WebLoginState
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * The security question of the web sign-in, asked on a device the pharmacy does not know yet.
 * The user may have the device trusted, so later sign-ins skip it.
 */
class PharmacyWebLoginQuestionFragment : AbstractBottomSheetDialogFragment() {

    companion object {
        fun build(): PharmacyWebLoginQuestionFragment = PharmacyWebLoginQuestionFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PharmacyWebLoginViewModel
    private var binding: PharmacyLoginSecurityQuestionFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, not this fragment, so the sheet reaches the instance that ran
        // signIn and holds the pending session token and question. A fragment-scoped instance
        // would hold neither, and submitAnswer would return at once. viewModelFactory is lateinit
        // and must be injected before this line.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PharmacyWebLoginViewModel::class.java)
    }

    /**
     * The binding is kept in a nullable field so onDestroyView can drop it while the fragment
     * itself lives on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PharmacyLoginSecurityQuestionFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        // Observed with viewLifecycleOwner so no update reaches the binding after its view is
        // gone. LiveData hands over its latest value on subscribe, so a question loaded earlier
        // shows at once.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is WebLoginState.SecurityQuestion -> views.pharmacyLoginSecurityQuestionText.text = state.question
                is WebLoginState.WrongAnswer -> {
                    // WrongAnswer carries the question again, so the text stays filled even on a
                    // freshly created view.
                    views.pharmacyLoginSecurityQuestionText.text = state.question
                    GUIUtil.displayMessage(context, R.string.authentication_generic_error)
                }
                else -> Unit
            }
        })
        views.pharmacyLoginSecurityQuestionSubmitButtonId.setOnClickListener {
            // The view model ignores a blank answer, and it also returns without a call when no
            // question or session is pending.
            viewModel.submitAnswer(
                views.pharmacyLoginSecurityAnswerText.text,
                views.pharmacyLoginSecurityQuestionDeviceTrustId.isChecked
            )
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the destroyed view hierarchy is not kept
        // reachable through this field.
        binding = null
        super.onDestroyView()
    }
}
