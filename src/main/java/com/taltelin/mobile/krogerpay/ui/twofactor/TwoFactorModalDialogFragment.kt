package com.taltelin.mobile.krogerpay.ui.twofactor

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.viewmodel.TwoFactorModalViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.verify.phone.ui.VerifyPhoneNumberActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Modal offering phone two-factor verification; launchedFrom in arguments picks its style,
 * buttons, analytics and result handling.
 */
class TwoFactorModalDialogFragment : AbstractDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the injected factory is set before first use; scoped to the activity, not this
     * fragment.
     */
    private val viewModel: TwoFactorModalViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(TwoFactorModalViewModel::class.java)
    }

    private var launchedFrom: LaunchedFrom = LaunchedFrom.TALTELIN_PAY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_two_factor_modal, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set Modal background based on launch source
        return super.onCreateDialog(savedInstanceState).apply {
            // HOME shows a wrap-content rounded dialog; TALTELIN_PAY keeps the full-frame
            // Theme_Light window with its own background.
            if (launchedFrom == LaunchedFrom.HOME) {
                window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setBackgroundDrawable(context.getDrawable(R.drawable.sbg_rounded_dialog_corner))
            } else {
                window?.setBackgroundDrawable(context.getDrawable(R.drawable.background_two_factor_dialog))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set Dialog Theme based on launch source
        arguments?.let {
            val taltelinPay = LaunchedFrom.TALTELIN_PAY
            // onCreate runs before onCreateDialog and onViewCreated, so launchedFrom is settled
            // before they read it. With no arguments or no key it stays TALTELIN_PAY; an unknown
            // name makes valueOf throw IllegalArgumentException.
            launchedFrom = LaunchedFrom.valueOf(it.getString(LAUNCHED_FROM_KEY, taltelinPay.name))
        }
        when (launchedFrom) {
            LaunchedFrom.HOME -> setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
            LaunchedFrom.TALTELIN_PAY -> {
                // Prevent modal from dismissing when touched outside view
                setCancelable(false)
                setStyle(
                    STYLE_NO_FRAME,
                    android.R.style.Theme_Light
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set custom label to cancel button for KPay launched modal
        if (launchedFrom == LaunchedFrom.TALTELIN_PAY) {
            requireView().findViewById<Button>(R.id.cancel_btn).text =
                getString(R.string.kp_two_fa_cancel_btn_text)
        }
        registerButtonClickListeners()

        // if modal is launched from Home, finish onboarding
        finishedHomeModalOnboard()

        sendDisplayAnalytic()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TWOFACTOR_REQUEST_CODE) {
            // Only result code 12 counts as completed verification. Any other code dismisses a
            // HOME modal but leaves a TALTELIN_PAY modal open.
            if (resultCode == 12) {
                // If modal launched from KPay, navigate to KPay
                if (launchedFrom == LaunchedFrom.TALTELIN_PAY) {
                    // Navigation happens before dismiss() while the fragment is still attached.
                    findNavController().navigate(
                        R.id.taltelin_pay_payment_destination
                    )
                }
                showValidationSuccessMsg()
                dismiss()
            } else if (launchedFrom == LaunchedFrom.HOME) {
                // Dismiss Modal, if user cancelled 2FA flow
                dismiss()
            }
        }
    }

    /**
     * Proceed to the 2FA flow, or dismiss the modal / return Home on cancel
     */
    private fun registerButtonClickListeners() {

        when (launchedFrom) {
            LaunchedFrom.HOME -> {
                // Button clicks from Home Modal
                requireView().findViewById<Button>(R.id.proceed_btn).setOnClickListener {
                    viewModel.sendNavigationAnalytic(
                        AnalyticsPageName.HomePages.Home,
                        UsageContext.Custom(getString(R.string.kp_two_fa_proceed_btn_text).lowercase(Locale.US))
                    )
                    navigateToTwoFactor()
                }

                requireView().findViewById<Button>(R.id.cancel_btn).setOnClickListener {
                    viewModel.sendNavigationAnalytic(
                        AnalyticsPageName.HomePages.Home,
                        UsageContext.Custom(getString(R.string.kp_two_fa_home_cancel_btn_text).lowercase(Locale.US))
                    )
                    dismiss()
                }
            }

            LaunchedFrom.TALTELIN_PAY -> {
                // Button clicks from KPay Modal
                requireView().findViewById<Button>(R.id.proceed_btn).setOnClickListener {
                    viewModel.sendNavigationAnalytic(
                        AnalyticsPageName.TaltelinPay.QR,
                        UsageContext.Custom(getString(R.string.kp_two_fa_proceed_btn_text).lowercase(Locale.US))
                    )
                    navigateToTwoFactor()
                }

                requireView().findViewById<Button>(R.id.cancel_btn).setOnClickListener {
                    viewModel.sendNavigationAnalytic(
                        AnalyticsPageName.TaltelinPay.QR,
                        UsageContext.Custom(getString(R.string.kp_two_fa_cancel_btn_text).lowercase(Locale.US))
                    )
                    navigateToHomeActivity()
                }
            }
        }
    }

    /**
     * Show Success message after two factor validation success
     */
    private fun showValidationSuccessMsg() {
        // Anchored to the activity's content view so the snackbar stays visible after this dialog
        // is dismissed.
        val anchorView = requireActivity().findViewById<View>(android.R.id.content)
        KdsSnackbar(
            requireActivity(),
            anchorView,
            getString(R.string.kp_two_fa_confirm_msg_body_text),
        ).noAction()
    }

    private fun sendDisplayAnalytic() {
        when (launchedFrom) {
            LaunchedFrom.HOME -> viewModel.displayPageAnalytic(AnalyticsPageName.HomePages.Home)
            LaunchedFrom.TALTELIN_PAY -> viewModel.displayPageAnalytic(AnalyticsPageName.TaltelinPay.QR)
        }
    }

    private fun finishedHomeModalOnboard() {
        if (launchedFrom == LaunchedFrom.HOME) {
            // Runs on every view creation of a HOME modal; setting true again has no extra effect.
            getTaltelinContext().preferencesManager
                .setBoolean(HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY, true)
        }
    }

    /**
     * Launch two factor registration activity
     */
    private fun navigateToTwoFactor() {
        // Always passes TALTELIN_PAY as the launch source, whatever launchedFrom is. The request
        // code must match the check in onActivityResult.
        startActivityForResult(
            VerifyPhoneNumberActivity.buildIntent(
                requireActivity(),
                VerifyPhoneNumberActivity.Companion.LaunchedFrom.TALTELIN_PAY
            ),
            TWOFACTOR_REQUEST_CODE
        )
    }

    /**
     * return to Home screen
     */
    private fun navigateToHomeActivity() {
        startActivity(HomeActivity.buildHomeActivityIntent(requireActivity()))
        // Finishing the current activity removes it from the back stack beneath Home.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY =
            "HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY"
        private const val TWOFACTOR_REQUEST_CODE = 1001
        private const val LAUNCHED_FROM_KEY = "LaunchedFrom"

        /**
         * Dialog fragment factory
         */
        operator fun invoke(launchedFrom: LaunchedFrom): TwoFactorModalDialogFragment {
            return TwoFactorModalDialogFragment().apply {
                val bundle = Bundle()
                // Stored as the enum name and read back with valueOf in onCreate, so renaming a
                // constant breaks restored instances.
                bundle.putString(LAUNCHED_FROM_KEY, launchedFrom.name)
                arguments = bundle
            }
        }

        enum class LaunchedFrom {
            TALTELIN_PAY,
            HOME
        }
    }
}
