/*
 * Shows the code-entry step of phone verification. When its view is created, it sets a subheader
 * from the shared view model and nests an OTP verification fragment, registering itself as that
 * child's callback. On success it either fires a completion analytic, flags a success message and
 * switches to the manage-phone screen, or sets a success result and finishes the activity. On
 * failure it only fires an error analytic. The view model is scoped to the host activity, so the
 * phone number, launch source and change type come from state shared with the rest of the flow.
 */
package com.taltelin.mobile.verify.phone.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.databinding.FragmentValidatePhoneBinding
import com.taltelin.mobile.otpverification.action.OtpVerificationCallback
import com.taltelin.mobile.otpverification.ui.OtpVerificationFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.verify.phone.domain.MobileChangeType
import com.taltelin.mobile.verify.phone.domain.VerifyPhoneView
import javax.inject.Inject

/**
 * Fragment that handles validating codes sent to a phone.
 */
class ValidatePhoneNumberFragment : ViewBindingFragment<FragmentValidatePhoneBinding>(FragmentValidatePhoneBinding::inflate),
    OtpVerificationCallback {

    companion object {
        const val FRAGMENT_TAG = "ValidatePhoneNumberFragment"
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        /**
         * Factory method used to build this fragment.
         */
        fun buildValidatePhoneNumberFragment(phoneNumber: String) = ValidatePhoneNumberFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
            }
        }
    }

    /**
     * Set by the fragment's Dagger injector; it must be in place before verifyPhoneViewModel is
     * first read, because the lazy delegate uses it at that point.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels gives this fragment the same instance as the host activity and its other
     * fragments, created on first access.
     */
    private val verifyPhoneViewModel: VerifyPhoneViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * The OTP fragment takes the number from the shared view model, not from this fragment's
     * arguments.
     */
    private fun loadSmsCodeFragment() {
        val fragment = OtpVerificationFragment.buildOtpVerificationFragment(
            verifyPhoneViewModel.phoneNumber
        ).apply {
            setCallback(this@ValidatePhoneNumberFragment)
        }

        // The child fragment manager nests the OTP screen inside this fragment, and replace keeps
        // at most one fragment in the container, even when the view is recreated.
        childFragmentManager.beginTransaction()
            .replace(
                binding.childFragmentContainer.id,
                fragment,
                "ValidateSMSCodeFragment"
            )
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so binding already points at the new view.
        setCodeSubHeaderText()
        loadSmsCodeFragment()
    }

    private fun setCodeSubHeaderText() {
        binding.enterCodeSubHeader.text = verifyPhoneViewModel.getFormattedSubText(
            getString(R.string.validate_sms_enter_code_subhead)
        )
    }

    /**
     * Only a launch from my account stays in the flow; every other launch source ends the
     * activity.
     */
    override fun onOtpVerificationSuccess() {
        if (verifyPhoneViewModel.launchedFrom == VerifyPhoneNumberActivity.Companion.LaunchedFrom.MY_ACCOUNT) {
            sendCompleteFlowAnalytic()
            // Set before switchScreen, so the flag is already in place when the manage screen is
            // requested.
            verifyPhoneViewModel.showSuccessMessage = true
            verifyPhoneViewModel.switchScreen(VerifyPhoneView.ManagePhone)
        } else {
            // The caller receives VERIFY_PHONE_SUCCESS_RESULT_CODE, and then the activity closes.
            requireActivity().setResult(VerifyPhoneNumberActivity.VERIFY_PHONE_SUCCESS_RESULT_CODE)
            requireActivity().finish()
        }
    }

    /**
     * A failed code leaves the user on this screen and only reports the error string resource as a
     * user constraint error.
     */
    override fun onOtpVerificationFailed() {
        verifyPhoneViewModel.fireErrorAnalytic(
            componentName = ComponentName.VerifyPhone,
            pageName = AnalyticsPageName.Account.Phone,
            errors = listOf(
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.Account,
                    getString(R.string.error_enter_valid_code),
                    null,
                    null
                )
            )
        )
    }

    /**
     * Maps the change type to a completion type; any other value sends no analytic.
     */
    private fun sendCompleteFlowAnalytic() {
        when (verifyPhoneViewModel.mobileChangeType) {
            MobileChangeType.NEW_NUMBER -> {
                verifyPhoneViewModel.fireCompleteFlowAnalytic(
                    pageName = AnalyticsPageName.Account.Phone,
                    completeFlowComponent = CompleteFlowComponent.VerifyPhone(AnalyticsObject.CompletePhoneType.CompleteNewPhone)
                )
            }
            MobileChangeType.UPDATED -> {
                verifyPhoneViewModel.fireCompleteFlowAnalytic(
                    pageName = AnalyticsPageName.Account.Phone,
                    completeFlowComponent = CompleteFlowComponent.VerifyPhone(AnalyticsObject.CompletePhoneType.CompleteUpdatedPhone)
                )
            }
            MobileChangeType.EXISTING -> {
                verifyPhoneViewModel.fireCompleteFlowAnalytic(
                    pageName = AnalyticsPageName.Account.Phone,
                    completeFlowComponent = CompleteFlowComponent.VerifyPhone(AnalyticsObject.CompletePhoneType.CompleteExistingPhone)
                )
            }
            else -> Unit
        }
    }
}
