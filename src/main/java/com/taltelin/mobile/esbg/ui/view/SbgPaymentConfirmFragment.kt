/*
 * Shows the receipt screen after a scan-bag-go payment. On view creation it marks the in-store
 * session active, observes the activity-shared checkout view model's confirmation state, then asks
 * that view model to load the current session's confirmed info. Each emitted state either fills
 * the receipt text and draws a QR code or Code 128 barcode, or sends the user to the home activity
 * when there is no session data. Code images are drawn inside one-shot global layout listeners, so
 * their pixel size comes from measured views. Screen brightness is raised to maximum on resume and
 * returned to standard on pause.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.barcode.encode.BarcodeEncoder
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.data.PaymentConfirmationState
import com.taltelin.mobile.esbg.model.data.SBGConfirmationStyle
import com.taltelin.mobile.esbg.model.data.SbgConfirmationViewData
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.util.AppBrightnessAdopter
import com.taltelin.mobile.util.app.QRCodeHelper
import javax.inject.Inject
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

class SbgPaymentConfirmFragment : AbstractFragment() {

    companion object {
        /**
         * Together with JvmStatic, this exposes the factory to Java callers as a static build()
         * method on the class.
         */
        @JvmName("build")
        @JvmStatic
        fun build(): SbgPaymentConfirmFragment = SbgPaymentConfirmFragment()

        const val CONFIRM_FRAGMENT_TAG = "SbgPaymentConfirmFragment"
    }

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appBrightnessAdopter: AppBrightnessAdopter

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments.
     * The factory is read lazily on first access, so injection must finish before the view model
     * is first used.
     */
    private val sbgCheckoutViewModel: SbgCheckoutViewModel by activityViewModels {
        viewModelFactory
    }

    override fun getLayoutId(): Int = R.layout.fragment_sbg_payment_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set back to false only in navigateToInStoreHomeScreen.
        inStoreComponentUtils.setSbgActive(inStore = true)

        // Registered before configureLayout starts the load, so the emitted state reaches this
        // observer. Binding to viewLifecycleOwner stops delivery once the view is destroyed, which
        // the requireView calls in the handlers depend on.
        sbgCheckoutViewModel.sessionConfirmationLiveData.observe(viewLifecycleOwner) {
            reloadConfirmationInformation(it)
        }

        configureLayout()
    }

    // MARK: - Private Methods

    private fun configureLayout() {
        // The result comes back asynchronously through sessionConfirmationLiveData to
        // reloadConfirmationInformation, not as a return value.
        sbgCheckoutViewModel.loadCurrentSessionConfirmedInfo()

        requireView().findViewById<KdsStatefulButton>(R.id.sbg_confirm_return_button).setOnClickListener {
            navigateToInStoreHomeScreen()
        }

        val bannerImageView = requireView().findViewById<ImageView>(R.id.sbg_banner_logo)
        bannerImageView?.setImageResource(banner.logoResourceId)
    }

    private fun navigateToInStoreHomeScreen() {
        // The analytic is sent before the activity check, so it is recorded even when the fragment
        // is detached.
        sbgCheckoutViewModel.sendUserBackToHomeAnalytic()

        // When there is no activity, nothing else happens and the in-store flag stays true.
        activity?.let {
            inStoreComponentUtils.setSbgActive(inStore = false)
            inStoreComponentUtils.startActivityWithTransition(it, HomeActivity.buildHomeActivityIntent(it))
            // Finishing the current activity drops the receipt from the back stack, so Back does
            // not return to it.
            it.finish()
        }
    }

    private fun reloadConfirmationInformation(state: PaymentConfirmationState) {
        when (state) {
            is PaymentConfirmationState.SessionDataAvailable -> {
                handleSessionData(state.sessionState)
            }
            is PaymentConfirmationState.NoSessionData -> {
                // With no session data, the screen is never filled and the user is sent home at
                // once.
                navigateToInStoreHomeScreen()
            }
        }
    }

    private fun handleSessionData(sessionState: SbgConfirmationViewData) {
        val confirmationData = sessionState.currentSessionData

        // Each field is built from a format string resource. The card-used value is the only one
        // assigned as-is.
        requireView().findViewById<TextView>(R.id.sbg_transaction_no).text =
                getString(R.string.sbg_receipt_text_transaction, confirmationData.sbgReceiptTransactionNumber)
        requireView().findViewById<TextView>(R.id.sbg_confirm_item_quantity).text =
                getString(R.string.sbg_receipt_text_items, confirmationData.sbgReceiptItemCount)
        requireView().findViewById<TextView>(R.id.sbg_confirm_total_price).text =
                getString(R.string.sbg_receipt_text_final_price, confirmationData.sbgReceiptTotalPrice)
        requireView().findViewById<TextView>(R.id.sbg_confirm_date).text =
                getString(R.string.sbg_receipt_text_date, confirmationData.sbgReceiptDate)
        requireView().findViewById<TextView>(R.id.sbg_confirm_time).text =
                getString(R.string.sbg_receipt_text_time, confirmationData.sbgReceiptTime)
        requireView().findViewById<TextView>(R.id.sbg_confirm_card_no).text =
                confirmationData.sbgReceiptCardUsed
        requireView().findViewById<TextView>(R.id.sbg_confirm_terminal).text =
                getString(R.string.sbg_receipt_text_terminal, confirmationData.sbgReceiptTerminal)

        // The barcode style decides which payload is encoded: the session id for a QR code, the
        // pay-now id for a barcode.
        configureBarCode(confirmationData, sessionState.confirmationStyle)

        // Screen readers hear one sentence combining the item count and the total price. The count
        // is passed as a string.
        requireView().findViewById<TextView>(R.id.sbg_confirm_item_quantity)?.let {
            it.contentDescription = context?.getString(
                R.string.sbg_accessibility_payment_confirmation_total_items_value_ada,
                confirmationData.sbgReceiptItemCount.toString(),
                confirmationData.sbgReceiptTotalPrice,
            )
        }
        // The time view's description holds the whole transaction summary: number, date, time,
        // card and terminal.
        requireView().findViewById<TextView>(R.id.sbg_confirm_time)?.let {
            it.contentDescription = context?.getString(
                R.string.sbg_accessibility_payment_confirmation_transaction_ada,
                confirmationData.sbgReceiptTransactionNumber,
                confirmationData.sbgReceiptDate,
                confirmationData.sbgReceiptTime,
                confirmationData.sbgReceiptCardUsed,
                confirmationData.sbgReceiptTerminal,
            )
        }
    }

    private fun configureBarCode(
        confirmationData: SbgCurrentSessionConfirmInfoModel,
        scanStyle: SBGConfirmationStyle
    ) {
        // Any other style draws no code, and both code image views keep the visibility set in the
        // layout.
        when(scanStyle) {
            SBGConfirmationStyle.QR_CODE -> buildQrCode(confirmationData.sbgSessionId)
            SBGConfirmationStyle.BARCODE -> buildBarcode(confirmationData.sbgPayNowId)
            else -> {}
        }
    }

    private fun buildQrCode(sessionId: String) {
        // Made visible first so the image view takes part in the next layout pass.
        requireView().findViewById<ImageView>(R.id.sbg_confirm_qr_code).visibility = View.VISIBLE

        // Size the QR code as a square from the barcode card's measured height
        requireView()
            .findViewById<CardView>(R.id.sbg_payment_barcode_card)
            .viewTreeObserver
            .addOnGlobalLayoutListener(
                object : OnGlobalLayoutListener {
                    // Global layout fires on every layout pass. Removing the listener first makes
                    // the QR code generate only once.
                    override fun onGlobalLayout() {
                        requireView()
                            .findViewById<CardView>(R.id.sbg_payment_barcode_card)
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        // The card's measured height is used for both sides. For example, a card
                        // measured at 600 px produces a 600×600 bitmap shown in the image view.
                        val barcodeHeight = requireView()
                            .findViewById<CardView>(R.id.sbg_payment_barcode_card)
                            .measuredHeight

                        requireView().findViewById<ImageView>(R.id.sbg_confirm_qr_code).setImageBitmap(
                            QRCodeHelper.generateQRCode(
                                sessionId,
                                barcodeHeight,
                                barcodeHeight,
                            )
                        )
                    }
                }
            )
    }

    private fun buildBarcode(payNowId: String) {
        // Made visible before attaching the listener, so the view gets a real measured size to
        // draw at.
        val barcodeView = requireView().findViewById<ImageView>(R.id.sbg_confirm_barcode).apply {
            visibility = View.VISIBLE
        }
        barcodeView.viewTreeObserver.addOnGlobalLayoutListener(
            object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before encoding, so re-layouts do not regenerate the bitmap.
                    requireView().findViewById<ImageView>(R.id.sbg_confirm_barcode)
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Encoder options are passed as Intent extras: the pay-now id is encoded as
                    // Code 128 text, with the contents shown.
                    val encodeParams = Intent().apply {
                        putExtra("ENCODE_DATA", payNowId)
                        putExtra("ENCODE_SHOW_CONTENTS", true)
                        putExtra("ENCODE_TYPE", "TEXT_TYPE")
                        putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString())
                    }
                    // This may be null if the fragment has detached before layout. It is passed to
                    // the encoder unchanged.
                    val activity = activity
                    // The bitmap is sized to the image view's own measured width and height,
                    // unlike the QR code, which is sized from the card.
                    val encoder = BarcodeEncoder(
                        activity,
                        encodeParams,
                        requireView().findViewById<ImageView>(R.id.sbg_confirm_barcode).measuredWidth,
                        requireView().findViewById<ImageView>(R.id.sbg_confirm_barcode).measuredHeight,
                    )

                    requireView().findViewById<ImageView>(R.id.sbg_confirm_barcode).setImageBitmap(
                        encoder.encodeAsBitmap(),
                    )
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // The safe cast yields null when the host is not an AppCompatActivity.
        appBrightnessAdopter.setScreenBrightness(
            brightnessLevel = AppBrightnessAdopter.BrightnessLevel.Maximum,
            activity = getActivity() as? AppCompatActivity,
        )
        // Sends the order-confirmation page analytic on every resume, not just the first.
        sbgCheckoutViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.OrderConfirmation)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so maximum brightness lasts only while this fragment is resumed.
        appBrightnessAdopter.setScreenBrightness(
            brightnessLevel = AppBrightnessAdopter.BrightnessLevel.Standard,
            activity = getActivity() as? AppCompatActivity,
        )
    }
}
