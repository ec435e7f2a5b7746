/*
 * Runs one weigh through SbgScaleViewModel. onCreate either weighs at once with the scale id from
 * the intent, or shows a barcode scanner whose result supplies the id. weighState drives the
 * progress scrim and the outcome: Content sets RESULT_OK with EXTRA_GO_TO_BAG and finishes, while
 * Error shows a dialog offering another try. The product and scale id are both read from the
 * extras that newInstance writes.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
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
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgScaleViewModel
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.ui.BarcodeScannerFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject
import me.dm7.barcodescanner.zbar.Result

/**
 * Weighing produce at a store scale. Started with the scale's id (its code was scanned on the home
 * screen) it weighs at once; otherwise the user scans the code on the scale first. Once weighed it
 * returns RESULT_OK with [EXTRA_GO_TO_BAG], so the home screen opens the bag with the new prices.
 */
class SbgScanScaleActivity : AbstractFragmentActivity(), BarcodeScannerFragment.ScanResultListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var banner: TaltelinBanner

    private val sbgScaleViewModel by viewModels<SbgScaleViewModel> { viewModelFactory }

    /**
     * Used to restart the preview after an empty scan or a retry, and recovered by tag after
     * recreation.
     */
    private var scannerFragment: BarcodeScannerFragment? = null

    /**
     * Null when the intent carries no product.
     */
    private val product: SbgEnrichedProduct?
        get() = intent.getParcelableExtra(EXTRA_PRODUCT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbg_scan_scale)
        // Marks the Scan, Bag, Go visit active while this screen is on top.
        inStoreComponentUtils.setSbgActive(true)
        findViewById<ImageButton>(R.id.sbg_arrow_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.sbg_toolbar_title).setText(R.string.sbg_scale_scan_instruction)
        // Observed before any weigh starts, so the first Loading state is shown.
        sbgScaleViewModel.weighState.observe(this) { state ->
            showProgress(state is Loading)
            when (state) {
                is Content -> {
                    // The caller reads EXTRA_GO_TO_BAG from this result to open the bag.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_GO_TO_BAG, true))
                    finish()
                }
                is Error -> showWeighError(state.applicationException.userFacingMessage)
                Loading -> Unit
            }
        }
        val scaleId = intent.getStringExtra(EXTRA_SCALE_ID)
        // View models outlive configuration changes, so after recreation nothing is started again
        // here.
        if (savedInstanceState == null) {
            // An empty id counts as none, so a blank extra falls back to scanning.
            if (scaleId.isNullOrEmpty()) {
                showScanner()
            } else {
                sbgScaleViewModel.weigh(scaleId, product)
            }
        } else {
            // The fragment manager restores the scanner by itself; only the reference is recovered
            // here.
            scannerFragment = supportFragmentManager.findFragmentByTag(SCANNER_TAG) as? BarcodeScannerFragment
        }
    }

    private fun showScanner() {
        val fragment = BarcodeScannerFragment.newInstance(this)
        scannerFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.scale_scanner_container, fragment, SCANNER_TAG)
            .commit()
    }

    private fun showProgress(show: Boolean) {
        findViewById<ConstraintLayout>(R.id.sbg_scale_progress_scrim).isVisible = show
        findViewById<TextView>(R.id.scale_progress_text).setText(R.string.sbg_scale_weighing)
    }

    private fun showWeighError(message: String?) {
        // The dialog cannot be cancelled, so the user must pick the retry label or cancel.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_default_retry_label),
            message ?: getString(R.string.sbg_scale_weigh_failed)
        )
            .withTitle(getString(R.string.sbg_default_error_title))
            .withCancelButton(getString(R.string.cancel_btn))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        // Trying again scans the scale's code again; cancelling leaves the scale.
                        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                            // When onCreate weighed directly no scanner exists yet, so retrying
                            // creates one.
                            if (scannerFragment == null) showScanner() else scannerFragment?.restartScannerPreview()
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
        // Contents are trimmed, so null or blank contents such as "  " restart the preview instead
        // of weighing.
        val scaleId = result.contents.orEmpty().trim()
        if (scaleId.isEmpty()) {
            scannerFragment?.restartScannerPreview()
        } else {
            sbgScaleViewModel.weigh(scaleId, product)
        }
    }

    override fun onPermissionDenied() {
        // Without camera permission there is nothing to scan, so the screen closes.
        finish()
    }

    companion object {
        /**
         * Intent extra keys written by newInstance.
         */
        private const val EXTRA_PRODUCT = "SbgProduct"
        private const val EXTRA_SCALE_ID = "SbgScaleId"
        private const val SCANNER_TAG = "ScaleScannerFragment"

        /**
         * Set on the result when the bag should open on return.
         */
        const val EXTRA_GO_TO_BAG = "GoToBag"

        /**
         * Weighs [sbgEnrichedProduct] (or the bag's produce, without one) at the scale [scaleId],
         * or at the scale the user scans when no id is known yet.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            sbgEnrichedProduct: SbgEnrichedProduct? = null,
            scaleId: String? = null
        ): Intent = Intent(context, SbgScanScaleActivity::class.java)
            .putExtra(EXTRA_PRODUCT, sbgEnrichedProduct)
            .putExtra(EXTRA_SCALE_ID, scaleId)
    }
}
