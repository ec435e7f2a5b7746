/*
 * Shows the success screen after a Scan Bag Go transfer to self-checkout. It can show the transfer
 * session ID as a QR code, a Taltelin Pay button that appears only when the activity-scoped view
 * model reports it available, and a return-to-store button. The session ID reaches the fragment
 * through the arguments bundle built by newInstance and is read once the view exists. Screen
 * brightness is raised in onResume when a QR code may be shown and reset in onPause. Both buttons
 * send a StartNavigateScenario event, and coming back from Taltelin Pay leads to the same in-store
 * home navigation as the return button.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.AppBrightnessAdopter
import com.taltelin.mobile.util.app.QRCodeHelper

import javax.inject.Inject

@Suppress("ViewModelForwarding")
class SbgTransferToScoConfirmationFragment: AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var appBrightnessAdopter: AppBrightnessAdopter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     * viewModelFactory must already be injected when this is first read, which happens in onCreate
     * through setUpViewModel.
     */
    private val scoTransferConfirmationViewModel: SbgTransferToScoConfirmationViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before any view exists, yet its callback calls requireView().
        // LiveData only delivers to an owner that is at least started, which comes after
        // onViewCreated.
        setUpViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_sbg_transfer_to_sco_confirmation,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
        // A missing argument becomes an empty string, which makes showQrIfNeeded fall back to the
        // plain message.
        val sessionId = arguments?.getString(TX_SCO_SESSION_ID) ?: ""
        showQrIfNeeded(sessionId)
    }

    private fun showQrIfNeeded(sessionId: String) {
        // Both checks must pass. If the view model allows a QR code but the session ID is "", only
        // the plain success message is shown and no bitmap is built.
        if (scoTransferConfirmationViewModel.shouldShowQrCode() && sessionId.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.transfer_to_sco_qr_code).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.sco_transfer_success_instruction).text =
                getString(R.string.sco_transfer_success_message_with_qr)
            buildTxQrCode(sessionId)
        } else {
            requireView().findViewById<TextView>(R.id.sco_transfer_success_instruction).text =
                getString(R.string.sco_transfer_success_message)
        }
    }

    private fun setUpViewModel() {
        scoTransferConfirmationViewModel.taltelinPayAvailable.observe(this) { taltelinPayAvailable ->
            val taltelinPayCTAButton = requireView().findViewById<KdsStatefulButton>(R.id.sco_taltelin_pay)
            taltelinPayCTAButton?.let {
                it.visibility = if (taltelinPayAvailable) View.VISIBLE else View.GONE
                // Each emission sets the listener again, so the button keeps one click action
                // however often availability changes.
                it.setSafeOnClickListener { navigateToTaltelinPay() }
            }
        }
    }

    private fun navigateToTaltelinPay() {
        activity?.let {
            val intent = Intent(it, TaltelinPayActivity::class.java)
            intent.putExtra("isInStoreComponent", true)
            // Started from the fragment rather than the activity, so the result comes back to this
            // fragment's onActivityResult, which matches it by TALTELIN_PAY_REQUEST_CODE.
            startActivityForResult(intent, TALTELIN_PAY_REQUEST_CODE)
            // Called right after starting the activity so the new screen slides up while this one
            // holds.
            it.overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
        }
        // Sent even when the fragment has no activity and nothing was started. Index 2 marks the
        // Taltelin Pay button within this scenario.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.ScanBagGo.TransferSuccess,
                ComponentName.TransferSuccess,
                UsageContext.Custom(TALTELIN_PAY),
                StartNavigateExitApp.IsNotLeavingApp,
                TALTELIN_PAY_INDEX
            )
        )
    }

    // Coming back from Taltelin Pay returns the user to the in-store home screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code and data are ignored, so even a cancelled return from Taltelin Pay leads
        // home.
        if (requestCode == TALTELIN_PAY_REQUEST_CODE) {
            navigateToInStoreHome()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setUpActionable() {
        val returnCtaButton = requireView().findViewById<KdsStatefulButton>(R.id.sco_return_to_store)

        returnCtaButton?.setSafeOnClickListener {
            navigateToInStoreHome()
        }
    }

    private fun buildTxQrCode(sessionId: String) {
        val transferToScoQrCodeId = R.id.transfer_to_sco_qr_code
        // The image is made visible before posting so it takes part in layout and has a measured
        // size when the posted block runs.
        requireView().findViewById<ImageView>(transferToScoQrCodeId).visibility = View.VISIBLE

        val qrImage = requireView().findViewById<ImageView>(transferToScoQrCodeId)
        qrImage.post {
            // The view's height is passed for both dimensions, so the QR bitmap is square and
            // sized to the ImageView's height, not its width.
            val qrCode = QRCodeHelper.generateQRCode(
                sessionId,
                qrImage.measuredHeight,
                qrImage.measuredHeight
            )
            qrImage.setImageBitmap(qrCode)
        }
    }

    private fun navigateToInStoreHome() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.ScanBagGo.TransferSuccess,
                ComponentName.TransferSuccess,
                UsageContext.Custom(RETURN_TO_STORE_MODE),
                StartNavigateExitApp.IsNotLeavingApp,
                RETURN_TO_STORE_MODE_INDEX
            )
        )

        // Does nothing if the fragment is detached, but the analytics event above is still sent.
        activity?.let { fragmentActivity ->
            inStoreComponentUtils.startActivityWithTransition(
                fragmentActivity,
                HomeActivity.buildHomeActivityIntent(fragmentActivity)
            )
            // Overrides the default transition so home holds still while this screen slides down.
            fragmentActivity.overridePendingTransition(
                R.anim.hold,
                R.anim.instore_slide_down
            )
            // Finishes this activity so that Back from home does not return to the confirmation
            // screen.
            fragmentActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (scoTransferConfirmationViewModel.shouldShowQrCode()) {
            // Maximum brightness is only requested when the view model allows a QR code, even if
            // no session ID was supplied. The as? cast passes null when the host is not an
            // AppCompatActivity.
            appBrightnessAdopter.setScreenBrightness(activity as? AppCompatActivity, AppBrightnessAdopter.BrightnessLevel.Maximum)
        }
        // Runs on every resume, so returning from Taltelin Pay or another app also sends it.
        scoTransferConfirmationViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.TransferSuccess)
    }

    override fun onPause() {
        super.onPause()
        // Resets brightness to standard on every pause, whether or not onResume raised it.
        appBrightnessAdopter.setScreenBrightness(activity as? AppCompatActivity, AppBrightnessAdopter.BrightnessLevel.Standard)
    }

    companion object {
        const val FRAGMENT_NAME = "SbgTransferToScoConfirmationFragment"
        private const val RETURN_TO_STORE_MODE = "return to store mode"
        /**
         * Index 1 here and 2 for Taltelin Pay tell the two buttons apart in the same analytics
         * scenario.
         */
        private const val RETURN_TO_STORE_MODE_INDEX = 1
        private const val TALTELIN_PAY = "taltelin pay"
        private const val TALTELIN_PAY_INDEX = 2
        /**
         * Used only to recognise the Taltelin Pay result in onActivityResult.
         */
        private const val TALTELIN_PAY_REQUEST_CODE = 0x0DE

        private const val TX_SCO_SESSION_ID = "TxScoSessionId"
        /**
         * With the default empty session ID, the screen shows the message without a QR code.
         */
        fun newInstance(sessionId: String = ""): SbgTransferToScoConfirmationFragment {
            val fragment = SbgTransferToScoConfirmationFragment()
            fragment.arguments = Bundle().also {
                it.putString(TX_SCO_SESSION_ID, sessionId)
            }
            return fragment
        }
    }
}
