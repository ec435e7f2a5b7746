package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.barcode.converter.Symbology
import com.taltelin.mobile.barcode.converter.UpcAConvertor
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.SbgAuditManager
import com.taltelin.mobile.esbg.repository.SbgBagItem
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.scanner.util.BarcodeSymbology
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result

/**
 * The Scan, Bag, Go home screen: the camera scanner, the product card of the last scan, the bag
 * and the way to checkout.
 */
class SbgHomeViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val networkMonitor: NetworkMonitor,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val storeConfigurationManager: StoreConfigurationManager,
    private val analyticsManager: AnalyticsManager,
    private val esbgAnalytics: EsbgAnalytics,
    private val userModalityManager: UserModalityManager,
    private val sbgAuditManager: SbgAuditManager,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    /**
     * Where a scan leads.
     */
    sealed class EsbgRoutingOption {
        /**
         * The code of a scale: weigh the bag's produce at scale [scaleId].
         */
        data class ScaleRoute(val scaleId: String) : EsbgRoutingOption()

        /**
         * The code of a product: look it up.
         */
        data class ProductRoute(val result: Result) : EsbgRoutingOption()

        /**
         * The code of a scale, but nothing in the bag needs weighing.
         */
        object ScaleNoWeighItemsError : EsbgRoutingOption()
    }

    /**
     * One routing of one scan; [get] hands out its route.
     */
    class RoutingEvent(private val route: EsbgRoutingOption) {
        fun get(): EsbgRoutingOption = route
    }

    /**
     * The toolbar's summary of the bag: the number of items (empty for an empty bag) and the
     * running total.
     */
    data class SbgToolbarData(
        val cumulativeBagQuantity: String,
        val runningTotal: String
    )

    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    /**
     * The device's connection; scanning needs it to look products up.
     */
    val networkStatusLiveData: LiveData<NetworkStatus> = networkMonitor

    /**
     * The bag, updated on every change.
     */
    val bagItemsLiveData: LiveData<List<SbgBagItem>> = sbgBagManager.bagItems

    val itemRestrictionLiveData: LiveData<SbgBagManager.SbgQuantityErrorData> = sbgBagManager.quantityErrorData

    private val _resolvedMaxQuantityErrorLiveData = SingleLiveEvent<Boolean>()

    /**
     * True once the bag is back within the quantity limits after being over them.
     */
    val resolvedMaxQuantityErrorLiveData: LiveData<Boolean> = _resolvedMaxQuantityErrorLiveData

    private val _routingState = SingleLiveEvent<RoutingEvent>()
    val routingState: LiveData<RoutingEvent> = _routingState

    val sbgToolbarData: LiveData<SbgToolbarData> = Transformations.map(bagItemsLiveData) { items ->
        val quantity = items.sumOf { it.quantity }
        SbgToolbarData(
            cumulativeBagQuantity = if (quantity > 0) quantity.toString() else "",
            runningTotal = currencyFormat.format(items.sumOf { it.linePrice })
        )
    }

    /**
     * The checkout button shows as soon as the bag holds something.
     */
    val showCheckoutButton: LiveData<Boolean> = Transformations.map(bagItemsLiveData) { it.isNotEmpty() }

    private val _sbgPayButtonState = MediatorLiveData<Boolean>().apply {
        val update = {
            value = bagItemsLiveData.value.orEmpty().isNotEmpty() &&
                itemRestrictionLiveData.value?.hasRestrictions != true
        }
        addSource(bagItemsLiveData) { update() }
        addSource(itemRestrictionLiveData) { update() }
    }

    /**
     * The checkout button is enabled for a bag within the quantity limits.
     */
    val sbgPayButtonState: LiveData<Boolean> = _sbgPayButtonState

    private val _scanBagGoHomeCommunicator = SingleLiveEvent<ScanBagGoHomeCommunicator>()
    val scanBagGoHomeCommunicator: LiveData<ScanBagGoHomeCommunicator> = _scanBagGoHomeCommunicator

    private val _showTapToView = MutableLiveData<Boolean>()

    /**
     * Whether the "tap to resume scanning" overlay covers the paused camera.
     */
    val showTapToView: LiveData<Boolean> = _showTapToView

    private val _itemNotFound = SingleLiveEvent<Boolean>()

    /**
     * A code found no product; true when it was a typed-in PLU, so the user may type it again.
     */
    val itemNotFound: LiveData<Boolean> = _itemNotFound

    private val _itemFound = SingleLiveEvent<Boolean>()

    /**
     * A code found its product, now in [sbgProductDetails].
     */
    val itemFound: LiveData<Boolean> = _itemFound

    /**
     * The product of the last code that found one.
     */
    var sbgProductDetails: SbgEnrichedProduct? = null
        private set

    private val _sbgBagFocusChange = SingleLiveEvent<Boolean>()

    /**
     * Whether accessibility focus goes to the bag sheet (true) or leaves it.
     */
    val sbgBagFocusChange: LiveData<Boolean> = _sbgBagFocusChange

    private val _startScaleFlow = SingleLiveEvent<SbgEnrichedProduct?>()

    /**
     * Weigh the product (or, with null, the bag's produce) at a scale.
     */
    val startScaleFlow: LiveData<SbgEnrichedProduct?> = _startScaleFlow

    /**
     * The state of the bag sheet, as its BottomSheetBehavior reports it.
     */
    var sbgBagBottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED
        private set

    private var hadQuantityRestrictions = false

    /**
     * Puts the scanner on screen. An empty bag starts the session of a new visit, with an empty
     * audit trail; a bag left from earlier goes on in its session.
     */
    fun onConfigureNewSession() {
        viewModelScope.launch {
            if (sbgCurrentSessionPreferences.getSessionId() == null || sbgBagManager.getBagCount() == 0) {
                sbgCurrentSessionPreferences.startNewSession()
                sbgAuditManager.clear()
            }
        }
        _showTapToView.value = false
        _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.StartScanning
    }

    /**
     * Routes a scan: a QR code is a scale's (the product codes are linear barcodes), any other
     * code a product's.
     */
    fun getRoutingOption(result: Result) {
        if (result.barcodeFormat?.id != BarcodeFormat.QRCODE.id) {
            _routingState.value = RoutingEvent(EsbgRoutingOption.ProductRoute(result))
            return
        }
        viewModelScope.launch {
            _routingState.value = RoutingEvent(
                if (sbgBagManager.hasItemsToWeigh()) {
                    EsbgRoutingOption.ScaleRoute(result.contents.orEmpty().trim())
                } else {
                    EsbgRoutingOption.ScaleNoWeighItemsError
                }
            )
        }
    }

    /**
     * Looks the scanned product up; the camera pauses meanwhile.
     */
    fun processProductScanResult(result: Result) {
        val symbology = BarcodeSymbologyConverter.convert(result)
        val upc = toUpc(result.contents.orEmpty(), symbology)
        lookUp(upc, SbgAuditManager.AuditAction.SCANNED, result.contents, symbology.name)
    }

    /**
     * A PLU is four digits from 3000 to 4999, with a leading 8 or 9 for the five-digit forms.
     */
    fun isPluValid(plu: CharSequence): Boolean = SbgEnrichedProduct.isPlu(plu.toString())

    /**
     * Looks up the product of a typed-in PLU.
     */
    fun onPluLookUp(plu: CharSequence) {
        _showTapToView.value = false
        lookUp(padUpc(plu.toString()), SbgAuditManager.AuditAction.PLU_ENTERED, plu.toString(), null)
    }

    private fun lookUp(upc: String, action: SbgAuditManager.AuditAction, barcode: String?, symbology: String?) {
        _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.FreezeScanner(true)
        viewModelScope.launch {
            val product = sbgBagManager.findProduct(upc)
            if (product == null) {
                esbgAnalytics.sendScanError(PRODUCT_NOT_FOUND, barcode, symbology, sbgCurrentSessionPreferences.getSessionId())
                _itemNotFound.value = action == SbgAuditManager.AuditAction.PLU_ENTERED
            } else {
                sbgAuditManager.record(product.upc, action, product.quantityInBag)
                sbgProductDetails = product
                _itemFound.value = true
            }
        }
    }

    /**
     * Sets the bag's quantity of [product] from its product card.
     */
    fun updateBagQuantity(product: SbgEnrichedProduct, quantity: Int) {
        viewModelScope.launch {
            sbgBagManager.updateQuantity(product, quantity)
            sbgAuditManager.record(
                product.upc,
                if (quantity > 0) SbgAuditManager.AuditAction.QUANTITY_CHANGED else SbgAuditManager.AuditAction.REMOVED,
                quantity
            )
        }
    }

    /**
     * Takes a line out of the bag.
     */
    fun removeFromBag(item: SbgBagItem) {
        viewModelScope.launch {
            val product = sbgBagManager.findBaggedProduct(item.upc) ?: return@launch
            sbgBagManager.updateQuantity(product, 0)
            sbgAuditManager.record(item.upc, SbgAuditManager.AuditAction.REMOVED, 0)
        }
    }

    /**
     * Opens the product card of a line of the bag again.
     */
    fun onBagItemSelected(item: SbgBagItem) {
        viewModelScope.launch {
            sbgProductDetails = sbgBagManager.findBaggedProduct(item.upc) ?: return@launch
            _itemFound.value = true
        }
    }

    /**
     * The product card was closed: scanning goes on.
     */
    fun onProductCardClosed() {
        sbgProductDetails = null
        _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.FreezeScanner(false)
    }

    /**
     * The product card asked to weigh [product] at a scale.
     */
    fun onWeighNow(product: SbgEnrichedProduct) {
        _startScaleFlow.value = product
    }

    fun onBagSheetStateChanged(state: Int) {
        sbgBagBottomSheetState = state
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                _sbgBagFocusChange.value = true
                _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.FreezeScanner(true)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                _sbgBagFocusChange.value = false
                _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.FreezeScanner(
                    _showTapToView.value == true || sbgProductDetails != null
                )
            }
        }
    }

    /**
     * The PLU look-up is offered where the banner turned it on.
     */
    fun shouldShowPluLookUpButton(): Boolean =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SBG_PRODUCE_PLU_LOOK_UP)

    fun onTapToResumeScanning() {
        updateTapToViewVisibility(false)
    }

    fun updateTapToViewVisibility(show: Boolean) {
        _showTapToView.value = show
    }

    /**
     * Back on screen: the camera resumes unless the overlay or the product card holds it.
     */
    fun onResumeState() {
        _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.FreezeScanner(
            _showTapToView.value == true || sbgProductDetails != null
        )
    }

    /**
     * The user confirmed checking out: the choice of how to finish opens, with the weighing
     * wording while produce still has to be weighed.
     */
    fun onCheckoutClick() {
        viewModelScope.launch {
            _scanBagGoHomeCommunicator.value = ScanBagGoHomeCommunicator.ShowPaymentPath(
                isWeighPath = sbgBagManager.hasItemsToWeigh(),
                fromCheckout = true
            )
        }
    }

    /**
     * The user chose to keep scanning rather than check out.
     */
    fun onContinueToScanItems() {
        sendStartNavigateScenarioAnalytics(
            AnalyticsPageName.Search.Scanner,
            ComponentName.ScanBagGo,
            UsageContext.Custom(CONTINUE_SCANNING),
            StartNavigateExitApp.IsNotLeavingApp
        )
    }

    /**
     * The quantity warning [text] is shown; it is reported when the add that just happened
     * caused it.
     */
    fun sendMaxQuantitySeenAnalytic(text: String, initialAdd: Boolean) {
        hadQuantityRestrictions = true
        if (initialAdd) {
            esbgAnalytics.sendMaxQuantityAlert(text)
        }
    }

    /**
     * No quantity limit holds any more: when one did, the user is told the bag is set.
     */
    fun onMaxErrorsFalse() {
        if (hadQuantityRestrictions) {
            hadQuantityRestrictions = false
            _resolvedMaxQuantityErrorLiveData.value = true
        }
    }

    fun sendBadPluEntryAnalytics(message: String) {
        esbgAnalytics.sendScanError(message, null, null, sbgCurrentSessionPreferences.getSessionId())
    }

    fun sendStartNavigateScenarioAnalytics(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        isLeavingApp: StartNavigateExitApp
    ) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(pageName, componentName, usageContext, isLeavingApp)
        )
    }

    fun sendInitApp(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(SendInitAppScenario(pageName))
    }

    /**
     * The product lookup's form of a scanned code: digits only, without the check digit of the
     * UPC and EAN symbologies, UPC-E expanded to UPC-A, left-padded with zeros to 13 digits.
     */
    private fun toUpc(contents: String, symbology: BarcodeSymbology): String {
        val digits = contents.filter { it.isDigit() }
        val withoutCheckDigit = when (symbology) {
            BarcodeSymbology.UPC_A, BarcodeSymbology.EAN_13, BarcodeSymbology.EAN_8 -> digits.dropLast(1)
            BarcodeSymbology.UPC_E -> UpcAConvertor().convertToUpcA(Symbology.UPC_E, digits.dropLast(1))
            else -> digits
        }
        return padUpc(withoutCheckDigit)
    }

    private fun padUpc(code: String): String = code.trim().padStart(UPC_LENGTH, '0')

    companion object {
        private const val UPC_LENGTH = 13
        private const val PRODUCT_NOT_FOUND = "product not found"
        private const val CONTINUE_SCANNING = "continue scanning"
    }
}
