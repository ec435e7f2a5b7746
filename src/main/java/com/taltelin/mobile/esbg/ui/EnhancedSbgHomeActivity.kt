/*
 * Runs the in-store scan, bag and checkout screen. On create it asks the entrance view model
 * whether a session may start, and each entrance state it emits leads to one step: onboarding,
 * terms, store confirmation, loyalty registration, recent payment, a closed or lite notice, or
 * launching the session. Once launched, it observes the home view model for toolbar totals, the
 * checkout button, scanner freezing, lookup results and routing, and the payment view model for
 * checkout, self-checkout transfer and scale events, turning each into fragments, dialogs or
 * started activities. Scanner results go back to the home view model for routing. Results from the
 * scale and loyalty screens feed back into bag state or a new entrance check. shouldResetSBGFlag
 * and the shared sbgActive flag are kept in step across onStart, onStop and outbound launches.
 */
package com.taltelin.mobile.esbg.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.esbg.model.ScanBagGoHomeCommunicator
import com.taltelin.mobile.esbg.ui.presenter.SbgModalityListener
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity
import com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity
import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity
import com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment
import com.taltelin.mobile.esbg.utils.SbgUtils
import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.ui.BarcodeScannerFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.ListenerUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zbar.Result

/**
 * Scan, Bag, Go main activity.
 *
 * @see SbgCheckoutActivity
 */
class EnhancedSbgHomeActivity :
    BaseNavigationActivity(
        R.layout.activity_scan_bag_go_home,
        R.id.sbg_toolbar,
        R.id.drawer_layout
    ),
    BarcodeScannerFragment.ScanResultListener,
    SbgProductBottomSheetListener,
    SbgModalityListener {

    /**
     * ViewModel factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * InStore Components utilities
     */
    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Passed to BannerizeHelper when the recent-payment alert message is built.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * All three view models are created on first access through viewModelFactory, so the factory
     * must be injected before onCreate first reads any of them.
     */
    private val sbgHomeViewModel by viewModels<SbgHomeViewModel> { viewModelFactory }
    private val paymentViewModel by viewModels<SbgPaymentViewModel> { viewModelFactory }
    private val sbgEntranceViewModel by viewModels<SbgEntranceViewModel> { viewModelFactory }
    /**
     * One sheet instance is reused for the whole activity lifetime;
     * loadPaymentSelectionPathBottomSheet checks isAdded so this instance is never shown twice at
     * once.
     */
    private val paymentPathBottomSheetFragment: SbgPaymentPathBottomSheetFragment by lazy {
        SbgPaymentPathBottomSheetFragment()
    }

    /**
     * Found by tag or created in addBagFragment during startSbg; until then it is null and
     * updateBagVisibility does nothing.
     */
    private var sbgBagFragment: SbgBagBottomSheetFragment? = null
    /**
     * Created on the first StartScanning event and reused afterwards; freezeCameraPreview and
     * unFreezeCameraPreview do nothing to the camera while it is null.
     */
    private var scannerFragment: BarcodeScannerFragment? = null
    /**
     * The product card currently placed in the modality container; loadProductCardBottomSheet
     * removes it before creating the next one, and startScanScaleActivity collapses it when
     * leaving with a product.
     */
    private var productBottomSheet: SbgProductBottomSheetFragment? = null
    /**
     * Looked up on first use, so it must not be read before the layout given to the base class is
     * in place.
     */
    private val sbgCheckoutButton: KdsStatefulButton by lazy {
        findViewById(R.id.sbg_button_checkout)
    }

    /**
     * Assigned in setUpAnimation when the session starts; showCheckoutButton plays it each time
     * the button goes from hidden to visible.
     */
    private lateinit var bounceAnimation: Animation

    /**
     * When true, onStop clears inStoreComponentUtils.sbgActive. The checkout, self-checkout
     * transfer and startScanScaleActivity launches set it to false first, so leaving for those
     * screens keeps sbgActive true; onStart sets it back to true.
     */
    private var shouldResetSBGFlag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the flow active before the entrance check runs; onStart sets it again on every
        // later start.
        inStoreComponentUtils.sbgActive = true
        shouldResetSBGFlag = true
        // The entrance observer is registered before checkStartSbg(true) starts the check whose
        // result it routes. After loyalty registration the check is repeated through
        // checkStartSbg() with no argument.
        setUpEntranceObserver()
        sbgEntranceViewModel.checkStartSbg(true)
        // These flags are applied to whatever action bar is current before setSupportActionBar
        // installs the layout's toolbar.
        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
        setSupportActionBar(findViewById(R.id.sbg_toolbar))
        configureBottomNavShown()
        setUpCheckoutObserver()
        setUpScoTransferObserver()
        setUpQuantityRestrictionObserver()
        setUpMaxErrorResolvedLiveData()
        setUpWeighAtProduceScaleObserver()
        setUpRoutingObserver()
        // The empty observer keeps this LiveData observed, and so active, while the activity is
        // started; nothing in this screen reads its values.
        sbgHomeViewModel.networkStatusLiveData.observe(this) {}
        setFullScreenBackground(android.R.color.transparent)
    }

    /**
     * Shows the bottom navigation and pads the bag sheet container by the theme's action bar
     * height. For example, an action bar size of 56dp on a screen with density 3 resolves to 168
     * pixels of bottom padding.
     */
    private fun configureBottomNavShown() {
        showBottomNavigation()
        TypedValue().apply {
            theme.resolveAttribute(android.R.attr.actionBarSize, this, true)
            val bottomSheetContainer = findViewById<View>(R.id.sbg_bag_sheet_container)
            val padding = TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
            bottomSheetContainer.updatePadding(bottom = padding)
        }
    }

    /**
     * Maps each entrance state to exactly one screen action; LaunchSbg is the only branch that
     * sets up scanning, the bag and the toolbar.
     */
    private fun setUpEntranceObserver() {
        sbgEntranceViewModel.sbgEntranceLiveData.observe(this) {
            when (it) {
                is SbgEntranceViewModel.SbgEntranceState.LaunchSbg -> startSbg()
                is SbgEntranceViewModel.SbgEntranceState.ShowOnBoarding -> displayOnBoarding()
                is SbgEntranceViewModel.SbgEntranceState.SbgIsClosed -> displayClosedMessage(it)
                is SbgEntranceViewModel.SbgEntranceState.ConfirmStore -> displayConfirmedStore(it.vanityName)
                is SbgEntranceViewModel.SbgEntranceState.LoyaltyRegistration -> displayLoyaltyRegistration()
                is SbgEntranceViewModel.SbgEntranceState.RecentPaymentAvailable -> displayRecentPayment()
                is SbgEntranceViewModel.SbgEntranceState.ShowTermsAndConditions -> displayTermsAndConditions()
                is SbgEntranceViewModel.SbgEntranceState.SbgLiteModal -> displaySbgLiteModal()
            }
        }
    }

    private fun displaySbgLiteModal() {
        SbgLiteNoticeFragment.newInstance()
            .show(supportFragmentManager, "SbgLiteNoticeFragmentTag")
    }

    private fun displayTermsAndConditions() {
        SbgTermsAndConditionsFragment()
            .show(supportFragmentManager, "SbgTermsAndConditionsFragment")
    }

    /**
     * The result comes back in onActivityResult: RESULT_OK repeats the entrance check, and any
     * other result finishes this activity.
     */
    private fun displayLoyaltyRegistration() {
        val intent = ChooseDestinyActivity.buildChooseDestinyActivity(this)
        startActivityForResult(intent, REQUEST_LOYALTY_ACTIVITY_CODE_FOR_SBG)
    }

    /**
     * Dialog that cannot be dismissed without a choice. The positive button skips the recent
     * payment and lets the entrance view model continue, while the payment summary button replaces
     * the content with the payment confirmation page.
     */
    private fun displayRecentPayment() {
        val buttonText = getString(R.string.sbg_payment_path_button_text)
        val message = BannerizeHelper.bannerize(getString(R.string.sbg_payment_summary_alert_message), banner)
        AlertDialogFragment.alertDialogFragment(buttonText, message)
            .withTitle(getString(R.string.sbg_name_exclamation))
            .withCancelButton(getString(R.string.sbg_payment_summary))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> sbgEntranceViewModel.onSkipRecentPayment()
                            DialogInterface.BUTTON_NEGATIVE -> loadConfirmedPage()
                        }
                    }
                },
                0
            ).build()
            .show(supportFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Turns the toolbar area back on for accessibility and shows the app bar, which
     * loadConfirmedPage hides. It then registers the session observers, wires clicks, prepares the
     * bounce animation and attaches the bag sheet before asking the view model to configure a new
     * session.
     */
    private fun startSbg() {
        findViewById<RelativeLayout>(R.id.sbg_toolbar_container)
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        findViewById<AppBarLayout>(R.id.sbg_app_bar).visibility = View.VISIBLE
        setUpViewModel()
        setUpActionable()
        setUpAnimation()
        addBagFragment()

        sbgHomeViewModel.onConfigureNewSession()
    }

    /**
     * Asks the shopper to confirm the named store. Continue lets the entrance view model proceed,
     * and any other button finishes the activity.
     */
    private fun displayConfirmedStore(vanityName: String) {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_continue),
            getString(R.string.shopping_store_confirmation)
        )
            .withTitle(getString(R.string.are_you_shopping_at, vanityName))
            .withCancelButton(getString(R.string.exit_common))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sbgEntranceViewModel.onConfirmingStore()
                        } else {
                            finish()
                        }
                    }
                },
                0
            ).build()
            .show(supportFragmentManager, "AlertDialogNoListener")
    }

    /**
     * Plays the bounce only when the button goes from not visible to visible, so repeated true
     * emissions do not replay it.
     */
    private fun showCheckoutButton() {
        with(sbgCheckoutButton) {
            if (visibility != View.VISIBLE) {
                visible()
                startAnimation(bounceAnimation)
            }
        }
    }

    /**
     * The closed state carries resource ids for the title and button text but a ready string for
     * the message. Every button press finishes the activity because the listener ignores which.
     */
    private fun displayClosedMessage(closedStatus: SbgEntranceViewModel.SbgEntranceState.SbgIsClosed) {
        AlertDialogFragment.alertDialogFragment(getString(closedStatus.buttonText), closedStatus.message)
            .withTitle(getString(closedStatus.title))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        finish()
                    }
                },
                0
            )
            .build()
            .show(supportFragmentManager, "AlertDialogNoListener")
    }

    private fun displayOnBoarding() {
        SbgWelcomeFragment.build()
            .show(supportFragmentManager, "SbgOnBoardFragment")
    }

    /**
     * Closing the onboarding and pressing get started are handled the same way: both report
     * onboarding as seen to the entrance view model.
     */
    override fun onClose() {
        sbgEntranceViewModel.onOnBoardingSeen()
    }

    override fun onGetStarted() {
        sbgEntranceViewModel.onOnBoardingSeen()
    }

    /**
     * On true, shows a short snackbar anchored to the same max-quantity KdsMessage that
     * setUpQuantityRestrictionObserver shows and hides. False values are ignored.
     */
    private fun setUpMaxErrorResolvedLiveData() {
        sbgHomeViewModel.resolvedMaxQuantityErrorLiveData.observe(
            this@EnhancedSbgHomeActivity
        ) {
            if (it) {
                val alertDrawer = findViewById<KdsMessage>(
                    R.id.sbg_max_quantity_warning
                )
                KdsSnackbar(
                    this@EnhancedSbgHomeActivity,
                    alertDrawer,
                    getString(R.string.sbg_bag_is_set),
                    Snackbar.LENGTH_SHORT
                ).noAction()
            }
        }
    }

    /**
     * The warning view's visibility follows hasRestrictions. When restricted, the warning text and
     * initialAdd are sent as an analytic; otherwise onMaxErrorsFalse tells the view model the
     * restriction has cleared.
     */
    private fun setUpQuantityRestrictionObserver() {
        sbgHomeViewModel.itemRestrictionLiveData.observe(
            this@EnhancedSbgHomeActivity
        ) { message: SbgBagManager.SbgQuantityErrorData ->
            findViewById<KdsMessage>(R.id.sbg_max_quantity_warning)?.isVisible =
                message.hasRestrictions
            if (message.hasRestrictions) {
                val text = getString(R.string.sbg_max_quantity_warning_message)
                sbgHomeViewModel.sendMaxQuantitySeenAnalytic(text, message.initialAdd)
            } else {
                sbgHomeViewModel.onMaxErrorsFalse()
            }
        }
    }

    private fun setUpCheckoutObserver() {
        paymentViewModel.checkoutEvent.observe(this) { loadCheckoutActivity() }
    }

    /**
     * Clears shouldResetSBGFlag first so that the onStop caused by this launch leaves sbgActive
     * set. The extra isInStoreComponent is passed as true.
     */
    private fun loadCheckoutActivity() {
        shouldResetSBGFlag = false
        val intent = Intent(this, SbgCheckoutActivity::class.java)
        intent.putExtra("isInStoreComponent", true)
        inStoreComponentUtils.startActivityWithTransition(this, intent)
    }

    /**
     * Opens the scale screen with no product, so no product card is collapsed before leaving.
     */
    private fun setUpWeighAtProduceScaleObserver() {
        paymentViewModel.weighAtProduceScaleEvent.observe(this) {
            startScanScaleActivity()
        }
    }

    private fun setUpRoutingObserver() {
        // ScaleRoute opens the scale screen for the given scale id, ProductRoute hands the scan
        // result back to the view model, and ScaleNoWeighItemsError freezes the camera before the
        // error dialog so scanning stops while it is shown.
        sbgHomeViewModel.routingState.observe(this) {
            when (val route = it.get()) {
                is SbgHomeViewModel.EsbgRoutingOption.ScaleRoute -> {
                    startActivityForResult(
                        SbgScanScaleActivity.newInstance(this, scaleId = route.scaleId),
                        SCAN_SCALE_CODE
                    )
                }
                is SbgHomeViewModel.EsbgRoutingOption.ProductRoute -> {
                    sbgHomeViewModel.processProductScanResult(route.result)
                }
                SbgHomeViewModel.EsbgRoutingOption.ScaleNoWeighItemsError -> {
                    freezeCameraPreview()
                    showScaleNoWeightItemsErrorDialog()
                }
            }
        }
    }

    /**
     * The only button resumes the camera preview. The dialog cannot be cancelled, so the preview
     * stays frozen until it is pressed.
     */
    private fun showScaleNoWeightItemsErrorDialog() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_scale_un_weigh_items_button_text),
            getString(R.string.sbg_scale_un_weigh_items_body)
        ).withTitle(getString(R.string.sbg_scale_un_weigh_items_title))
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> unFreezeCameraPreview()
                        }
                    }
                },
                0
            )
            .withCancelable(false)
            .build().show(supportFragmentManager, "AlertDialogNoListener")
    }

    /**
     * Like the checkout launch, clears shouldResetSBGFlag before starting the self-checkout
     * transfer screen so sbgActive survives the onStop.
     */
    private fun setUpScoTransferObserver() {
        paymentViewModel.scoTransferEvent.observe(this) {
            shouldResetSBGFlag = false
            inStoreComponentUtils.startActivityWithTransition(
                this,
                SbgTransferToScoActivity.buildTransferToScoActivityIntent(this)
            )
        }
    }

    /**
     * Builds the bounce used when the checkout button appears, from the anim resource with an
     * interpolator configured by BOUNCER_AMPLITUDE 0.1 and BOUNCER_FREQUENCY 10.0.
     */
    private fun setUpAnimation() {
        // Set up the bounce animation on the checkout button
        val interpolator: SbgUtils.MyBounceInterpolator = SbgUtils.MyBounceInterpolator(BOUNCER_AMPLITUDE, BOUNCER_FREQUENCY)
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce).apply {
            setInterpolator(interpolator)
        }
    }

    private fun setUpViewModel() {
        // Empty observer that only keeps the bag items LiveData active.
        sbgHomeViewModel.bagItemsLiveData.observe(this) {}
        sbgHomeViewModel.sbgPayButtonState.observe(this) { state ->
            sbgCheckoutButton.setEnabledState(state)
        }
        // An empty cumulativeBagQuantity hides the badge and uses DEFAULT_QUANTITY in the bag's
        // spoken description. For example, "" gives a hidden badge and a description built with
        // "0", while "3" shows the badge text "3" and builds the description with "3".
        sbgHomeViewModel.sbgToolbarData.observe(this) { toolbarData ->
            val itemsInBag = if (toolbarData.cumulativeBagQuantity.isNotEmpty()) {
                toolbarData.cumulativeBagQuantity
            } else {
                DEFAULT_QUANTITY
            }

            with(findViewById<TextView>(R.id.sbg_bag_quantity)) {
                visibility = if (toolbarData.cumulativeBagQuantity.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = toolbarData.cumulativeBagQuantity
            }

            findViewById<TextView>(R.id.sbg_estimated_total).apply {
                text = toolbarData.runningTotal
                contentDescription = getString(R.string.sbg_accessibility_estimated_total, toolbarData.runningTotal)
            }

            findViewById<ImageView>(R.id.sbg_bag).apply {
                contentDescription = getString(R.string.sbg_accessibility_bag, itemsInBag)
            }
        }

        // For ShowPaymentPath, weighPath and fromCheckout are copied onto the payment view model
        // before the sheet is shown, so they are already set when the sheet opens.
        sbgHomeViewModel.scanBagGoHomeCommunicator.observe(this) { communicator ->
            when (communicator) {
                is ScanBagGoHomeCommunicator.ShowPaymentPath -> {
                    paymentViewModel.weighPath = communicator.isWeighPath
                    paymentViewModel.fromCheckout = communicator.fromCheckout
                    loadPaymentSelectionPathBottomSheet()
                }
                is ScanBagGoHomeCommunicator.FreezeScanner -> {
                    if (communicator.freezeScanner) {
                        freezeCameraPreview()
                    } else {
                        unFreezeCameraPreview()
                    }
                }
                is ScanBagGoHomeCommunicator.StartScanning -> {
                    loadScannerFragment()
                }
            }
        }

        sbgHomeViewModel.showCheckoutButton.observe(this@EnhancedSbgHomeActivity) { showCheckout ->
            if (showCheckout) {
                showCheckoutButton()
            } else {
                hideCheckoutButton()
            }
        }

        sbgHomeViewModel.showTapToView.observe(this@EnhancedSbgHomeActivity) {
            updateTapToResumeView(it)
        }

        // The camera is frozen before either dialog appears. shouldRetryWithPlu picks the dialog
        // whose main button opens PLU entry over the general retry dialog.
        sbgHomeViewModel.itemNotFound.observe(this@EnhancedSbgHomeActivity) { shouldRetryWithPlu ->
            freezeCameraPreview()
            if (shouldRetryWithPlu) {
                showItemNotFoundDialogForPlu()
            } else {
                showItemNotFoundDialog()
            }
        }

        // Only true opens a card, using the product details held by the view model at that moment.
        sbgHomeViewModel.itemFound.observe(this@EnhancedSbgHomeActivity) { itemFound ->
            if (itemFound) {
                loadProductCardBottomSheet(sbgHomeViewModel.sbgProductDetails)
            }
        }

        // Move accessibility focus to or away from the bag sheet once it has settled
        sbgHomeViewModel.sbgBagFocusChange.observe(this) { focused ->
            lifecycleScope.launch {
                // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // before the 50 ms pass.
                delay(FOCUS_DELAY)
                findViewById<View>(R.id.sbg_bag_sheet_container)?.sendAccessibilityEvent(
                    if (focused) {
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    } else {
                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                    }
                )
            }
        }

        // Starts the scale flow for the emitted product, collapsing a visible product card first.
        sbgHomeViewModel.startScaleFlow.observe(this) {
            startScanScaleActivity(it)
        }
    }

    /**
     * A product is given only from the startScaleFlow event, and only then is a visible card
     * collapsed. Every call clears shouldResetSBGFlag so sbgActive survives the scale screen.
     */
    private fun startScanScaleActivity(sbgEnrichedProduct: SbgEnrichedProduct? = null) {
        sbgEnrichedProduct?.let {
            if (productBottomSheet?.isVisible == true) {
                productBottomSheet?.collapseBottomSheet()
            }
        }
        shouldResetSBGFlag = false
        startActivityForResult(SbgScanScaleActivity.newInstance(this, sbgEnrichedProduct), SCAN_SCALE_CODE)
    }

    /**
     * Retry resumes the camera. The PLU look-up button is added only when
     * shouldShowPluLookUpButton is true, so the negative branch can run only in that case.
     */
    private fun showItemNotFoundDialog() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_default_retry_label),
            getString(R.string.sbg_unable_to_find_product)
        )
            .withTitle(getString(R.string.sbg_product_not_found_title))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> unFreezeCameraPreview()
                            DialogInterface.BUTTON_NEGATIVE -> showPluEntryDialogFragment(
                                getString(R.string.sbg_plu_look_up_button_text)
                            )
                        }
                    }
                },
                0
            ).apply {
                if (sbgHomeViewModel.shouldShowPluLookUpButton()) {
                    withCancelButton(getString(R.string.sbg_plu_look_up_button_text))
                }
            }.build()
            .show(supportFragmentManager, "AlertDialogNoListener")
    }

    /**
     * Retry opens PLU entry with the retry label as its analytics context. The cancel button has
     * no branch in the listener.
     */
    private fun showItemNotFoundDialogForPlu() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_default_retry_label),
            getString(R.string.sbg_unable_to_find_product)
        )
            .withTitle(getString(R.string.sbg_product_not_found_title))
            .withCancelable(false)
            .withCancelButton(getString(R.string.cancel_btn))
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> showPluEntryDialogFragment(
                                getString(R.string.sbg_default_retry_label)
                            )
                        }
                    }
                },
                0
            )
            .build()
            .show(supportFragmentManager, "AlertDialogNoListener")
    }

    /**
     * The tap-to-resume overlay and the camera move together: showing it freezes the preview, and
     * hiding it resumes the preview and announces the camera.
     */
    private fun updateTapToResumeView(show: Boolean) {
        findViewById<FrameLayout>(R.id.sbg_tap_to_resume_scanning)?.apply {
            visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        if (show) {
            freezeCameraPreview()
        } else {
            unFreezeCameraPreview()
        }
    }

    private fun hideCheckoutButton() {
        sbgCheckoutButton.gone()
    }

    /**
     * The close button, bag container, bag icon and bag scrim all toggle the bag sheet. The
     * checkout button opens a confirmation alert rather than checking out directly.
     */
    private fun setUpActionable() {
        findViewById<ImageButton>(R.id.close_sbg)?.setOnClickListener {
            onBackPressed()
        }

        findViewById<FrameLayout>(R.id.sbg_bag_container)?.apply {
            ListenerUtils.setSafeOnClickListener(this) {
                updateBagVisibility()
            }
        }

        findViewById<ImageView>(R.id.sbg_bag)?.apply {
            ListenerUtils.setSafeOnClickListener(this) {
                updateBagVisibility()
            }
        }

        findViewById<View>(R.id.sbg_bag_scrim)?.apply {
            ListenerUtils.setSafeOnClickListener(this) {
                updateBagVisibility()
            }
        }

        findViewById<KdsStatefulButton>(R.id.sbg_button_checkout)?.apply {
            ListenerUtils.setSafeOnClickListener(this) {
                displayCartDoubleCheckAlert()
            }
        }

        findViewById<FrameLayout>(R.id.sbg_tap_to_resume_scanning)?.apply {
            ListenerUtils.setSafeOnClickListener(this) { sbgHomeViewModel.onTapToResumeScanning() }
        }

        // Besides opening PLU entry, this button calls updateTapToViewVisibility(true) on the view
        // model.
        findViewById<Button>(R.id.sbg_plu_button)?.apply {
            ListenerUtils.setSafeOnClickListener(this) {
                showPluEntryDialogFragment(getString(R.string.sbg_plu_look_up_button_text))
                sbgHomeViewModel.updateTapToViewVisibility(true)
            }
        }
    }

    /**
     * The analytic is sent first, using the context text lowercased with Locale.US, so it is
     * recorded even when the early return below finds a PLU dialog already visible and added.
     */
    private fun showPluEntryDialogFragment(contextText: String) {
        sbgHomeViewModel.sendStartNavigateScenarioAnalytics(
            AnalyticsPageName.Search.Scanner,
            ComponentName.ScanItem,
            UsageContext.Custom(contextText.lowercase(Locale.US)),
            StartNavigateExitApp.IsNotLeavingApp
        )
        (supportFragmentManager.findFragmentByTag("PluEntry") as? SbgPluEntryDialogFragment)?.let {
            if (it.isVisible && it.isAdded) return // The PLU entry dialog is already showing.
        }
        SbgPluEntryDialogFragment.newInstance().show(
            supportFragmentManager,
            "PluEntry"
        )
    }

    /**
     * Positive checks out through the view model. The negative button continues scanning and
     * toggles the bag sheet.
     */
    private fun displayCartDoubleCheckAlert() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_cart_double_check_check_out_button),
            getString(R.string.sbg_cart_double_check_body_message)
        )
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> sbgHomeViewModel.onCheckoutClick()
                            DialogInterface.BUTTON_NEGATIVE -> {
                                sbgHomeViewModel.onContinueToScanItems()
                                updateBagVisibility()
                            }
                        }
                    }
                },
                0
            )
            .withCancelable(false)
            .withTitle(getString(R.string.sbg_cart_double_check_alert_title))
            .withCancelButton(getString(R.string.sbg_scale_un_weigh_items_button_text))
            .build()
            .show(supportFragmentManager, "AlertDialogWithListener")
    }

    /**
     * The scan analytic is sent on every call. The scanner fragment is created once and the same
     * instance is committed again into the scanner container with replace.
     */
    private fun loadScannerFragment() {
        sbgHomeViewModel.sendInitApp(AnalyticsPageName.Search.Scanner)
        if (scannerFragment == null) {
            scannerFragment = BarcodeScannerFragment.newInstance(this)
        }
        scannerFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().replace(
                R.id.scanner_container,
                fragment,
                "ScannerFragment"
            ).commit()
        }
    }

    /**
     * Reuses a bag fragment already registered under the tag, as after recreation, so a second bag
     * sheet is not attached; a new one is committed only when none is found.
     */
    private fun addBagFragment() {
        val bagFragmentTag = "SbgBagFragment"
        sbgBagFragment = supportFragmentManager
            .findFragmentByTag(bagFragmentTag) as SbgBagBottomSheetFragment?
        if (sbgBagFragment == null) {
            sbgBagFragment = SbgBagBottomSheetFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.bottom_sheet_bottom_bar,
                    sbgBagFragment as Fragment,
                    bagFragmentTag
                )
                .commit()
        }
    }

    private fun updateBagVisibility() {
        sbgBagFragment?.toggleBagView()
    }

    /**
     * The previous card is removed first. If newInstance returns null, productBottomSheet becomes
     * null and no transaction is committed. The focus event is sent 50 ms later on the bottom
     * sheet container either way.
     */
    private fun loadProductCardBottomSheet(sbgEnrichedProduct: SbgEnrichedProduct?) {
        removeProductCardBottomSheet()

        val productFragmentTag = "ProductFragment"
        productBottomSheet = SbgProductBottomSheetFragment.newInstance(sbgEnrichedProduct)?.also { newFragment ->
            supportFragmentManager.beginTransaction().replace(
                R.id.sbg_modality_bottom_sheet_container,
                newFragment,
                productFragmentTag
            ).commit()
        }
        lifecycleScope.launch {
            delay(FOCUS_DELAY)
            findViewById<View>(R.id.sbg_bottom_sheet_container).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Removes the fragment held in productBottomSheet, and only when some fragment is registered
     * under the ProductFragment tag and the field is not null.
     */
    private fun removeProductCardBottomSheet() {
        supportFragmentManager.findFragmentByTag("ProductFragment")?.let {
            productBottomSheet?.let { fragment ->
                removeFragment(fragment)
            }
        }
    }

    /**
     * Guarded by isAdded because the sheet is a single shared instance.
     */
    private fun loadPaymentSelectionPathBottomSheet() {
        if (!paymentPathBottomSheetFragment.isAdded) {
            paymentPathBottomSheetFragment.show(
                supportFragmentManager,
                "SBG_PAYMENT_PATH_BOTTOM_SHEET_FRAGMENT"
            )
        }
    }

    private fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * Reverses startSbg's toolbar setup: hides the app bar and removes the toolbar area from
     * accessibility. The confirmation fragment is committed only if none with its tag exists yet.
     */
    private fun loadConfirmedPage() {
        findViewById<RelativeLayout>(R.id.sbg_toolbar_container)
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        findViewById<AppBarLayout>(R.id.sbg_app_bar).visibility = View.GONE
        if (supportFragmentManager.findFragmentByTag("SbgPaymentConfirmFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.sbg_content_container_wrapper,
                    SbgPaymentConfirmFragment.build(),
                    "SbgPaymentConfirmFragment"
                )
                .commit()
        }
    }

    /**
     * Each scan result is handed to the home view model, which answers through routingState.
     */
    override fun onScanResult(result: Result) {
        sbgHomeViewModel.getRoutingOption(result)
    }

    private fun freezeCameraPreview() {
        scannerFragment?.stopScannerPreview()
    }

    /**
     * The camera-active announcement is made before the preview restarts, even when no scanner
     * fragment exists yet.
     */
    private fun unFreezeCameraPreview() {
        doCameraActiveAccessibilityIfNeeded()
        scannerFragment?.restartScannerPreview()
    }

    private fun doCameraActiveAccessibilityIfNeeded() {
        AccessibilityUtil.announcementNow(
            this,
            getString(R.string.sbg_accessibility_camera_active)
        )
    }

    /**
     * Supplies the product card scrim for the listener interfaces this activity implements, and
     * getBagScrim below supplies the bag scrim.
     */
    override fun getScrim(): View? {
        return findViewById(R.id.sbg_product_card_scrim)
    }
    override fun getBagScrim(): View? {
        return findViewById(R.id.sbg_bag_scrim)
    }

    /**
     * The PLU button's visibility is refreshed at once. onResumeState runs after SETTLING_DELAY of
     * 500 ms, and the wait is cancelled if the activity is destroyed first.
     */
    override fun onResume() {
        super.onResume()
        updatePluLookUpButtonVisibility()
        lifecycleScope.launch {
            delay(SETTLING_DELAY)
            sbgHomeViewModel.onResumeState()
        }
    }

    private fun updatePluLookUpButtonVisibility() {
        findViewById<Button>(R.id.sbg_plu_button)?.isVisible =
            sbgHomeViewModel.shouldShowPluLookUpButton()
    }

    /**
     * Stops the camera preview before the base pause runs.
     */
    override fun onPause() {
        freezeCameraPreview()
        super.onPause()
    }

    /**
     * Re-arms the flags on every start, so returning from checkout, transfer or the scale screen
     * makes onStop clear sbgActive again unless another launch clears the flag.
     */
    override fun onStart() {
        super.onStart()
        shouldResetSBGFlag = true
        inStoreComponentUtils.sbgActive = true
    }

    /**
     * sbgActive is cleared only when the stop was not caused by one of the launches that cleared
     * shouldResetSBGFlag.
     */
    override fun onStop() {
        super.onStop()
        if (shouldResetSBGFlag) {
            inStoreComponentUtils.sbgActive = false
        }
    }

    /**
     * Denied camera permission leaves the screen through the same path as the close button.
     */
    override fun onPermissionDenied() {
        onBackPressed()
    }

    /**
     * The base back handling runs before the shared in-store utilities handle back with true.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        inStoreComponentUtils.handleBackPressed(true, this)
    }

    /**
     * Toggles the bag only when expansion is requested and the stored sheet state is not already
     * expanded, so a toggle is not run on an open bag. For example, shouldExpand true with a
     * collapsed sheet toggles it, and false does nothing.
     */
    private fun updateScanBagGoBagState(shouldExpand: Boolean = false) {
        if (shouldExpand && sbgHomeViewModel.sbgBagBottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
            updateBagVisibility()
        }
    }

    /**
     * A scale result with RESULT_OK opens the bag when the GoToBag extra is true; a missing Intent
     * or extra counts as false. For loyalty registration, RESULT_OK repeats the entrance check and
     * every other result code finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SCAN_SCALE_CODE -> if (resultCode == RESULT_OK) {
                updateScanBagGoBagState(data?.getBooleanExtra("GoToBag", false) ?: false)
            }
            REQUEST_LOYALTY_ACTIVITY_CODE_FOR_SBG -> {
                when (resultCode) {
                    RESULT_OK -> sbgEntranceViewModel.checkStartSbg()
                    else -> finish()
                }
            }
        }
    }

    /**
     * Identifier the navigation base class uses to select this screen's menu entry.
     */
    override fun getNavigationMenuSelectionId() = "SCAN_BAG_GO"

    companion object {
        /**
         * Tag.
         */
        @JvmStatic
        val TAG: String = EnhancedSbgHomeActivity::class.java.simpleName

        /**
         * New intent.
         */
        fun newInstance(context: Context) = Intent(context, EnhancedSbgHomeActivity::class.java)

        /**
         * Request code used for both the scale-route launch and startScanScaleActivity, so
         * onActivityResult handles their results in one branch.
         */
        const val SCAN_SCALE_CODE = 2108

        /**
         * Settling Delay Milliseconds.
         */
        const val SETTLING_DELAY = 500L

        /**
         * Wait in milliseconds before accessibility focus events are sent, used for both the bag
         * sheet and the product card.
         */
        const val FOCUS_DELAY = 50L

        /**
         * Bouncer Amplitude.
         */
        const val BOUNCER_AMPLITUDE = 0.1

        /**
         * Bouncer Frequency.
         */
        const val BOUNCER_FREQUENCY = 10.0

        /**
         * Request code for the loyalty registration launch in displayLoyaltyRegistration.
         */
        private const val REQUEST_LOYALTY_ACTIVITY_CODE_FOR_SBG = 2802

        /**
         * Text used in the bag icon's spoken description when the toolbar's bag quantity is empty.
         */
        const val DEFAULT_QUANTITY = "0"
    }
}
