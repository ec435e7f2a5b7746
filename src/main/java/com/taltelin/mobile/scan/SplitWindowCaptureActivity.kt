/*
 * Lets a signed-in user scan a barcode in one pane and see the matched product in a results pane.
 * onCreate reads the launch extras, or restores the modality after recreation, and sends
 * unauthenticated users to login; otherwise it requests camera access and attaches both fragments.
 * Each scan in onScanResult becomes a product lookup. If a feature toggle is on, the lookup runs
 * through a coroutine on productRepository; if not, EnrichedProductFetcher answers through a
 * Messenger to BarcodeLookupListener. Both paths end in handleSuccess or showNotFound, which
 * restart the scanner, and the progress dialog is shown and hidden by one shared tag. Aisle
 * feedback is sent by starting a service whose answer reaches AisleFeedbackServiceListener.
 */
package com.taltelin.mobile.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Messenger
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.aislefeedback.AisleFeedbackFragment
import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackIntentService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.barcode.BarcodeCaptureFragment
import com.taltelin.mobile.barcode.converter.ConvertAndFilterToCficCode
import com.taltelin.mobile.barcode.converter.model.BarCodeItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.scanner.util.BarcodeSymbology
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import com.taltelin.mobile.service.ServiceHandler
import com.taltelin.mobile.service.ServiceHandlerListener
import com.taltelin.mobile.service.ServiceHandlerManager
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.dm7.barcodescanner.zbar.Result

/**
 * Activity that hosts the scanning and result fragments and handles their results.
 */
class SplitWindowCaptureActivity :
    AbstractMenuFragmentActivity(),
    BarcodeCaptureFragment.ScanResultListener,
    BarcodeResultsFragment.BarcodeResultsFragmentHost,
    AisleFeedbackFragment.AisleFeedbackFragmentHost {

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    /**
     * Read only on first access, which happens during a scan, so configurationComponent must
     * already be injected by then. After that the value stays fixed for this activity instance,
     * even if the toggle changes.
     */
    private val isRoomEnabled: Boolean by lazy {
        configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)
    }

    /**
     * Both fragment references are looked up again by tag in loadFragment, so after recreation
     * they point to the fragments the fragment manager restored.
     */
    private var barcodeCaptureFragment: BarcodeCaptureFragment? = null
    private var barcodeResultsFragment: BarcodeResultsFragment? = null
    private var serviceHandlerManager: ServiceHandlerManager<SplitWindowCaptureActivity>? = null
    /**
     * Hold the symbology name and raw contents of the most recent scan; each call to onScanResult
     * overwrites them.
     */
    private var symbology: String? = null
    private var barcode: String? = null
    /**
     * Both flags are set only from the launch intent on first creation and are passed to the
     * results fragment when it is built. After recreation they stay false, but the existing
     * results fragment is reused by tag rather than rebuilt.
     */
    private var fromModifyOrder = false
    private var fromWeeklyCollection = false
    private var fulfillmentType: FulfillmentType? = null
    /**
     * Store context for every product lookup. It comes from the intent in the modify-order flow,
     * otherwise from the active modality, or from the saved state after recreation. When it is
     * null, a scan shows a generic error instead of looking anything up.
     */
    private var modality: Modality? = null

    @Inject
    internal lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    @Inject
    internal lateinit var taltelinBanner: TaltelinBanner

    @Inject
    internal lateinit var productRepository: ProductRepository

    override fun getLayoutId() = R.layout.barcode_split_window_capture_container

    /**
     * Switched to Home only when the launcher passed Home; navigateToLoginActivity uses it to
     * choose the feature name sent to login.
     */
    private var analyticsFeatureNameValue: ComponentName = ComponentName.ListDetails

    /**
     * Re-reads and casts the superclass's handler manager on every access, unlike
     * serviceHandlerManager, which is cached once in onCreate; only the aisle feedback path uses
     * it.
     */
    private val typedHandlerManager: ServiceHandlerManager<SplitWindowCaptureActivity>?
        @Suppress("UNCHECKED_CAST")
        get() = super.getHandlerManager() as ServiceHandlerManager<SplitWindowCaptureActivity>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.multiple_shopping_scan_to_list))
        replaceDrawerIconWithBackButton()

        // finish() only schedules closing, so the rest of onCreate still runs even without an
        // active modality.
        if (userModalityManager.activeModality == null) {
            finish()
        }

        @Suppress("UNCHECKED_CAST")
        serviceHandlerManager = handlerManager as ServiceHandlerManager<SplitWindowCaptureActivity>

        // Launch extras are read only on first creation; a recreated activity restores just the
        // modality from the bundle.
        if (null == savedInstanceState) {
            intent?.let {
                // A missing extra falls back to ListDetails, which leaves both the analytics value
                // and the weekly collection flag at their defaults.
                val parentActivity: ComponentName? =
                    it.getParcelableExtra<ComponentName>(EXTRA_FEATURE_NAME) ?: ComponentName.ListDetails
                fromModifyOrder = it.getBooleanExtra(EXTRA_FROM_MODIFY_ORDER, false)
                // Must run after fromModifyOrder is read, because that flag decides where the
                // modality comes from.
                setTaltelinStore()
                fulfillmentType = it.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as FulfillmentType?

                if (parentActivity == ComponentName.Home) {
                    analyticsFeatureNameValue = ComponentName.Home
                } else if (parentActivity != null && parentActivity == ComponentName.RegularsSearch) {
                    fromWeeklyCollection = true
                }
            }
        } else {
            modality = savedInstanceState.getParcelable("EXTRA_MODALITY")
        }

        // While unauthenticated, no fragments are attached here, and onResumeFragments skips
        // loading too until the user is signed in.
        if (!taltelinUserManagerComponent.isAuthenticated) {
            navigateToLoginActivity()
        } else {
            checkCameraPermissions()
            loadFragment()
        }
    }

    /**
     * Runs from onCreate and from every onResumeFragments. When the capture fragment already
     * exists under its tag, this only rebinds it and fetches the results fragment, so the pair is
     * not added twice.
     */
    private fun loadFragment() {
        barcodeCaptureFragment =
            FragmentHelper.getFragmentByTag(this, "BarcodeCaptureFragment") as BarcodeCaptureFragment?
        barcodeCaptureFragment?.let {
            // Rebinds the scan listener to the current activity instance; the results fragment is
            // fetched under its own tag.
            barcodeCaptureFragment?.setScanResultListener(this@SplitWindowCaptureActivity)
            barcodeResultsFragment =
                FragmentHelper.getFragmentByTag(this@SplitWindowCaptureActivity, BARCODE_RESULTS_TAG) as
                    BarcodeResultsFragment?
        } ?: run {
            // The capture fragment is built here with the product mode string directly.
            barcodeCaptureFragment = BarcodeCaptureFragment.buildBarcodeCaptureFragment(
                "MODE_PRODUCT",
                this@SplitWindowCaptureActivity
            )
            barcodeResultsFragment =
                BarcodeResultsFragment.buildBarcodeResultsFragment(
                    fromModifyOrder,
                    fromWeeklyCollection,
                    fulfillmentType,
                    modality
                )
            supportFragmentManager.beginTransaction().apply {
                // The tags must match the lookups at the top of this method, or every resume would
                // add another pair of fragments.
                add(R.id.scanning_fragment, barcodeCaptureFragment!!, "BarcodeCaptureFragment")
                add(R.id.results_fragment, barcodeResultsFragment!!, BARCODE_RESULTS_TAG)
                commit()
            }
        }
    }

    /**
     * In the modify-order flow the modality is read from the one that
     * buildReadBarcodeIntentForModifyOrder persisted into the intent; otherwise it is the user's
     * active modality.
     */
    private fun setTaltelinStore() {
        modality = if (fromModifyOrder) {
            Modality.readFromIntent(intent)
        } else {
            userModalityManager.activeModality
        }
    }

    private fun navigateToLoginActivity() {
        // For example, a launch from Home gives "HOME"; any other launch gives "SHOPPING_LIST".
        val featureName =
            if (analyticsFeatureNameValue == ComponentName.Home) "HOME" else "SHOPPING_LIST"
        startActivityForResult(
            UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                this@SplitWindowCaptureActivity,
                R.string.scan_item_authenticate_message,
                R.string.multiple_shopping_scan_to_list,
                featureName,
                SplitWindowCaptureActivity::class.java,
                SignInStartComponent.InternalSearch,
                AnalyticsPageName.Search.Scanner
            ),
            LOGIN_REQUEST_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_FIRST_USER from the login screen closes this activity. Any other result re-checks
        // the camera permission, and the fragments are then attached by onResumeFragments once the
        // user is authenticated.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_FIRST_USER) {
                finish()
            } else {
                checkCameraPermissions()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Saves modality in instance state.
     *
     * @param savedInstanceState the saved instance state bundle.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The key must match the one read in onCreate's restore branch. With a null modality
        // nothing is saved, so it is still null after recreation.
        super.onSaveInstanceState(savedInstanceState)
        modality?.let {
            savedInstanceState.putParcelable("EXTRA_MODALITY", it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the activity, but the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Executed when the barcode scanning fragment returns, then gets the associated barcode
     * and fires off a query for product information that is used to add the item to the
     * list.
     */
    override fun onScanResult(result: Result) {
        // A new listener is created for each scan; it serves both the fetcher path and the
        // exception path below.
        val barcodeListener = BarcodeLookupListener()
        val handler: ServiceHandler? = serviceHandlerManager?.getServiceHandler(CFIC_HANDLER_TAG, barcodeListener)

        val barcodeObj = BarcodeSymbologyConverter.convert(result)
        symbology = barcodeObj.name
        barcode = result.contents

        // When the barcode type can not be determined, the item is reported as not found
        if (barcodeObj.code == BarcodeSymbology.NONE.code) {
            showNotFound()
        } else {
            // Every outcome after this must hide the dialog: the coroutine hides it, both listener
            // callbacks hide it, the null-modality branch hides it, and the catch block reaches
            // onError, which hides it too.
            showProgressDialog(R.string.barcode_scanned)
            try {
                // Conversion failures thrown here are caught below and reported through the
                // listener's error path.
                val transformResponse = ConvertAndFilterToCficCode.convertToCficCode(BarCodeItem(result.contents, barcodeObj.name))
                // Copied to a local val so the null check holds inside the coroutine and the
                // request builder.
                val currentModality = modality
                if (currentModality != null) {
                    if (isRoomEnabled) {
                        // lifecycleScope cancels this coroutine when the activity is destroyed.
                        // The repository call runs on the IO dispatcher, and the UI updates that
                        // follow run back on the main thread.
                        lifecycleScope.launch {
                            val product = withContext(Dispatchers.IO) {
                                val request = ProductRequest(
                                    transformResponse.cficcode,
                                    currentModality.divisionNumber,
                                    currentModality.storeNumber,
                                    taltelinBanner.bannerKey,
                                    arrayListOf("mostRelevantCoupon")
                                )
                                productRepository.getProduct(request)
                            }
                            hideProgressDialog()
                            if (product != null) {
                                handleSuccess(product)
                            } else {
                                showNotFound()
                            }
                        }
                    } else {
                        // Results come back through the Messenger to the handler registered under
                        // CFIC_HANDLER_TAG, which calls BarcodeLookupListener.onSuccess or
                        // onError.
                        EnrichedProductFetcher.getProducts(
                            applicationContext,
                            currentModality.divisionNumber,
                            currentModality.storeNumber,
                            taltelinBanner.bannerKey,
                            arrayListOf(transformResponse.cficcode),
                            Messenger(handler)
                        )
                    }
                } else {
                    // Without a modality there is no store to query, so the scan is dropped, the
                    // scanner restarts and a generic error is shown.
                    hideProgressDialog()
                    restartScanner()
                    GUIUtil.displayMessage(this@SplitWindowCaptureActivity, R.string.http_response_error)
                }
            } catch (e: Exception) {
                Log.e(SplitWindowCaptureActivity::class.java.name, e.message)
                // A null message becomes an empty string. That never matches the not-found text,
                // so onError shows the generic error.
                barcodeListener.onError(this@SplitWindowCaptureActivity, e.message ?: "")
            }
        }
    }

    /**
     * Hands the product to the results pane, then restarts the scanner so the next item can be
     * scanned.
     */
    fun handleSuccess(product: EnrichedProduct) {
        barcodeResultsFragment?.loadScannedItem(product)
        restartScanner()
    }

    private fun showProgressDialog(messageId: Int) {
        // The dismissal callback is empty; the dialog is closed only by hideProgressDialog finding
        // it by TAG_PROGRESS.
        ProgressDialogFragment.buildProgressDialogFragment(messageId) { }
            .show(supportFragmentManager, TAG_PROGRESS)
    }

    /**
     * Does not hide the progress dialog, so callers that showed one hide it first.
     */
    fun showNotFound() {
        restartScanner()
        GUIUtil.displayMessage(this, R.string.shopping_list_scan_not_found)
    }

    private fun checkCameraPermissions() {
        // Requests the permission only when it is missing; the outcome arrives in
        // onRequestPermissionsResult.
        if (!PermissionUtil.checkPermissionsGranted(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_CODE)
        }
    }

    private fun hideProgressDialog() {
        // Does nothing when no dialog is shown under the tag, so it is harmless to call twice.
        val dialog = supportFragmentManager.findFragmentByTag(TAG_PROGRESS) as ProgressDialogFragment?
        dialog?.dismiss()
    }

    override fun restartScanner() {
        barcodeCaptureFragment?.restartScanner()
    }

    /**
     * Callback triggered when aisle feedback is submitted.
     *
     * @param upc The upc of the item that could not be found.
     * @param division The division number of the item that could not be found.
     * @param storeNumber The store number of the chosen store.
     * @param aisleNumber Aisle number where item is thought to be.
     * @param comment Comment to be submitted with aisle feedback.
     * @param cannotFindReasonCode The code that represents the selected reason from the dropdown.
     */
    override fun onAisleFeedbackSubmit(
        upc: String,
        division: String,
        storeNumber: String,
        aisleNumber: String,
        comment: String,
        cannotFindReasonCode: String
    ) {
        // The dialog is hidden by AisleFeedbackServiceListener on either success or error.
        showProgressDialog(R.string.multiple_shopping_list_aisle_location_feedback_progress)
        startService(
            AisleLocationFeedbackIntentService.getFeedbackIntent(
                this,
                typedHandlerManager?.getServiceHandler(
                    "AisleFeedback",
                    AisleFeedbackServiceListener()
                ),
                upc,
                division,
                storeNumber,
                aisleNumber,
                comment,
                cannotFindReasonCode
            )
        )
    }

    /**
     * Runs on every resume, including the return from the login screen, so fragments appear once
     * the user is authenticated.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (taltelinUserManagerComponent.isAuthenticated) {
            loadFragment()
        }
    }

    /**
     * Listener for the result of the barcode product lookup.
     */
    class BarcodeLookupListener : ServiceHandlerListener<SplitWindowCaptureActivity> {
        override fun onSuccess(currentActivity: SplitWindowCaptureActivity, bundle: Bundle) {
            // Only the first product in the list is used; a missing or empty list counts as not
            // found.
            val products = bundle.getParcelableArrayList<EnrichedProduct>("EXTRA_PRODUCTS")
            currentActivity.hideProgressDialog()

            if (products.isNullOrEmpty()) {
                currentActivity.showNotFound()
            } else {
                currentActivity.handleSuccess(products[0])
            }
        }

        override fun onError(currentActivity: SplitWindowCaptureActivity, errorMsg: String) {
            currentActivity.hideProgressDialog()
            // A not-found answer is told apart from other failures only by comparing its text to
            // the localized resource string; any other text shows the generic error.
            if (errorMsg == currentActivity.resources.getString(R.string.barcode_not_found)) {
                currentActivity.showNotFound()
            } else {
                currentActivity.restartScanner()
                GUIUtil.displayMessage(currentActivity, R.string.http_response_error)
            }
        }

        override fun onAfterHandleMessage(currentActivity: SplitWindowCaptureActivity, bundle: Bundle) = Unit
    }

    /**
     * Listener for result of aisle feedback submission.
     */
    class AisleFeedbackServiceListener : ServiceHandlerListener<SplitWindowCaptureActivity> {
        /**
         * On success, any dialog on the results fragment is removed as well as the progress
         * dialog.
         */
        override fun onSuccess(currentActivity: SplitWindowCaptureActivity, bundle: Bundle) {
            currentActivity.hideProgressDialog()
            GUIUtil.displayMessage(
                currentActivity,
                R.string.multiple_shopping_list_aisle_location_feedback_success
            )
            // Remove the dialog shown over the results fragment
            val fragment =
                currentActivity.supportFragmentManager.findFragmentByTag(BARCODE_RESULTS_TAG) as BarcodeResultsFragment?
            fragment?.let { AbstractDialogFragment.removeDialogFromFragment(it) }
        }

        override fun onError(currentActivity: SplitWindowCaptureActivity, errorMsg: String) {
            currentActivity.hideProgressDialog()
            GUIUtil.displayMessage(currentActivity, R.string.http_response_error)
        }

        override fun onAfterHandleMessage(currentActivity: SplitWindowCaptureActivity, bundle: Bundle) = Unit
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // grantResults can be empty when the request is interrupted, and that case is treated
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeCaptureFragment?.resetScannerPreview()
            } else {
                // Permissions denied
                PermissionUtil.showSnackForCamera(
                    this,
                    this,
                    findViewById(android.R.id.content),
                    R.color.colorAccent
                )
            }
        }
        // The superclass is called for every request code, including the camera one handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun sendAnalyticFeedbackEvent(product: EnrichedProduct?, reasonIndex: Int) = Unit

    /**
     * Factory Class to Build Intent to start the SplitWindowCaptureActivity.
     */
    companion object {

        /**
         * The login and camera request codes differ, so onActivityResult and
         * onRequestPermissionsResult can tell their own requests apart.
         */
        private const val LOGIN_REQUEST_CODE = 100
        private const val REQUEST_CAMERA_CODE = 1
        private const val TAG_PROGRESS = "progress"
        private const val BARCODE_RESULTS_TAG = "results"

        /**
         * Public tag used to register the barcode lookup handler with the service handler manager.
         */
        const val CFIC_HANDLER_TAG = "CFIC_HANDLER_TAG"
        private const val EXTRA_FEATURE_NAME = "EXTRA_FEATURE_NAME"
        private const val EXTRA_FROM_MODIFY_ORDER = "FROM_MODIFY_ORDER"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"

        /**
         * Builds the starting intent of SplitWindowCaptureActivity.
         *
         * @param context - Context
         * @param componentName - componentName
         * @return Intent - the starting intent.
         */
        @JvmStatic
        fun buildReadBarcodeIntent(
            context: Context,
            componentName: ComponentName? = null
        ): Intent = Intent(context, SplitWindowCaptureActivity::class.java).apply {
            putExtra("EXTRA_MODE", "MODE_PRODUCT")
            // May be null; onCreate then falls back to ListDetails.
            putExtra(EXTRA_FEATURE_NAME, componentName)
        }

        /**
         * Retrieve the starting intent for the barcode capture screen from the Modify Order flow.
         *
         * @param context - Context
         * @param fulfillmentType - fulfillment type
         * @param componentName - componentName
         * @param modality - Modality
         * @return Intent - the starting intent.
         */
        @JvmStatic
        fun buildReadBarcodeIntentForModifyOrder(
            context: Context,
            fulfillmentType: FulfillmentType,
            componentName: ComponentName?,
            modality: Modality?
        ): Intent = buildReadBarcodeIntent(context, componentName).apply {
            // This flag makes onCreate read the modality from the intent. When the modality is
            // null, nothing is persisted for it.
            putExtra(EXTRA_FROM_MODIFY_ORDER, true)
            putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            modality?.persistIntoIntent(this)
        }
    }
}
