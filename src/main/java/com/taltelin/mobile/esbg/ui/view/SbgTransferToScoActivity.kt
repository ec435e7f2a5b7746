/*
 * Hands the bag to a self-checkout lane through SbgTransferToScoViewModel. A barcode scanner
 * supplies the lane id, transferTo sends it, and transferState drives the progress scrim and the
 * outcome. Content carries a session id, which opens SbgTransferToScoConfirmationActivity and
 * finishes this screen. Error shows a dialog whose positive button restarts the scanner preview.
 * The estimated total is shown whenever the view model publishes it.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.ui.BarcodeScannerFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject
import me.dm7.barcodescanner.zbar.Result

/**
 * Finishing a Scan, Bag, Go visit at a self-checkout lane: the user scans the code on the lane's
 * screen, the bag is handed over to that lane, and the transfer confirmation follows.
 */
class SbgTransferToScoActivity : AbstractFragmentActivity(), BarcodeScannerFragment.ScanResultListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var banner: TaltelinBanner

    private val transferViewModel by viewModels<SbgTransferToScoViewModel> { viewModelFactory }

    /**
     * Found by tag or created in onCreate, so it is set by the time a scan result or a dialog
     * needs it.
     */
    private var scannerFragment: BarcodeScannerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbg_transfer_to_sco)
        // Marks the Scan, Bag, Go visit active while this screen is on top.
        inStoreComponentUtils.setSbgActive(true)
        findViewById<ImageButton>(R.id.sbg_arrow_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.sbg_toolbar_title).setText(R.string.sbg_transfer_to_sco_instruction)
        // The view model supplies the text ready to display, and it is shown as is.
        transferViewModel.estimatedTotal.observe(this) {
            findViewById<TextView>(R.id.sco_estimated_total).text = it
        }
        transferViewModel.transferState.observe(this) { state ->
            findViewById<ConstraintLayout>(R.id.sbg_sco_progress_scrim).isVisible = state is Loading
            findViewById<TextView>(R.id.sco_progress_text).setText(R.string.sbg_transfer_to_sco_sending)
            when (state) {
                is Content -> showConfirmation(state.data)
                is Error -> showTransferError(state.applicationException.userFacingMessage)
                Loading -> Unit
            }
        }
        // The scanner is always needed, so on each creation it is either recovered by tag or
        // added.
        scannerFragment = supportFragmentManager.findFragmentByTag(SCANNER_TAG) as? BarcodeScannerFragment
        if (scannerFragment == null) {
            val fragment = BarcodeScannerFragment.newInstance(this)
            scannerFragment = fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.sco_scanner_container, fragment, SCANNER_TAG)
                .commit()
        }
    }

    /**
     * The confirmation replaces this screen, because finish drops it from the back stack.
     */
    private fun showConfirmation(sessionId: String) {
        startActivity(
            Intent(this, SbgTransferToScoConfirmationActivity::class.java)
                .putExtra(SbgTransferToScoConfirmationActivity.EXTRA_SESSION_ID, sessionId)
        )
        finish()
    }

    private fun showTransferError(message: String?) {
        // The dialog cannot be cancelled: the positive button retries and the other finishes.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_default_retry_label),
            message ?: getString(R.string.sbg_transfer_to_sco_failed)
        )
            .withTitle(getString(R.string.sbg_default_error_title))
            .withCancelButton(getString(R.string.cancel_btn))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        // Trying again scans the lane's code again; cancelling goes back to the bag.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Restarts the preview on the existing scanner; the next scan calls
                            // transferTo again.
                            scannerFragment?.restartScannerPreview()
                        } else {
                            finish()
                        }
                    }
                },
                0
            )
            .build()
            .show(supportFragmentManager, "AlertDialogWithListener")
    }

    override fun onScanResult(result: Result) {
        // Null or blank contents restart the preview, and any other text, once trimmed, is taken
        // as the lane id.
        val laneId = result.contents.orEmpty().trim()
        if (laneId.isEmpty()) {
            scannerFragment?.restartScannerPreview()
        } else {
            transferViewModel.transferTo(laneId)
        }
    }

    override fun onPermissionDenied() {
        // Without camera permission no lane can be scanned, so the screen closes.
        finish()
    }

    companion object {
        private const val SCANNER_TAG = "ScoScannerFragment"

        @JvmStatic
        fun buildTransferToScoActivityIntent(context: Context): Intent =
            Intent(context, SbgTransferToScoActivity::class.java)

        /**
         * Returns the same intent as buildTransferToScoActivityIntent, one with no extras.
         */
        @JvmStatic
        fun newInstance(context: Context): Intent = buildTransferToScoActivityIntent(context)
    }
}
