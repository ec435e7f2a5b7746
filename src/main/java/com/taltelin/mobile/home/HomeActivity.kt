/*
 * Acts as the app's home screen: it shows signed-in or signed-out content according to
 * viewModel.isAuthenticated, swapping the fragments tagged "Primary" and "Secondary" in the
 * content container. For signed-in users, ShopInStoreModeViewModel's bannerLiveData switches the
 * bottom sheet between the modality card and the in-store widgets. Intent extras are read in
 * onResume and onNewIntent to trigger one-time actions such as account reset, closing the app and
 * forced sign-in or sign-out; each extra except close-app is removed once handled. onResume also
 * queues background item-cache and yellow-tag jobs and wires up search. For the espot banner,
 * scroll position and eSpotStartViewDate drive start and end view analytics, closed out again on
 * pause. The companion object builds the intents that carry these extras.
 */
package com.taltelin.mobile.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.accountreset.AccountResetFragment
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment
import com.taltelin.mobile.home.fragments.SignOutHomeScreenFragment
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.shopinstoremode.InStoreEntryMode
import com.taltelin.mobile.home.shopinstoremode.InStoreWidgetState
import com.taltelin.mobile.home.shopinstoremode.ShopInStoreModeViewModel
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.home.views.HomeScreenFragment
import com.taltelin.mobile.home.views.RefreshNestedScrollView
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instore.map.ui.InStoreMapCardFragment
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsBottomSheetFragment
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.log.CrashlyticsLogger
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityCardFragment
import com.taltelin.mobile.onboarding.OnboardingClient
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.service.ServiceHandler
import com.taltelin.mobile.service.ServiceHandlerListener
import com.taltelin.mobile.service.ServiceHandlerManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.permission.PermissionUtil
import com.taltelin.mobile.yellowtag.service.YellowTagDownloadIntentService
import java.util.Date
import javax.inject.Inject

/** The home activity. */
class HomeActivity :
    AbstractMenuFragmentActivity(),
    ModalityCardFragment.ModalityCardListener,
    ExpandModalityDrawerListener {

    /**
     * Both viewModels delegates call this factory lazily on first access; because it is lateinit,
     * reading either view model before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to LocationAnalyticIntentService by both the launch and the settings location
     * analytic paths.
     */
    @Inject
    internal lateinit var crashlyticsLogger: CrashlyticsLogger

    /**
     * Assigned only by addHomeFragment on the signed-in path, so a null value means the signed-out
     * layout; onModalityRefreshed returns early on null and the espot listener setup needs it to
     * be added.
     */
    private var homeScreenFragment: HomeScreenFragment? = null
    /**
     * Keeps showOnboarding to one run per activity instance; it is written in onSaveInstanceState
     * and restored in onCreate, so a recreated activity does not show the modality dialogs or
     * onboarding again.
     */
    private var firstOnCreateHasCompleted = false
    private var isItemCacheLoading = false
    private var isYellowTagLoading = false
    /**
     * Banner fragment found by the tag "EspotHomeFragment" in homeScreenFragment's child fragment
     * manager; start and end analytics are sent through it.
     */
    private var eSpotFragment: ESpotHomeBannerFragment? = null
    /**
     * Non-null while the espot banner counts as in view. It is set when the banner scrolls into
     * view and cleared by sendEndESpotEvent or by onModalityRefreshed, and whether it is null
     * decides between a start and an end event.
     */
    private var eSpotStartViewDate: Date? = null
    /**
     * Set only through setESpot; start and end events are skipped while it is null.
     */
    private var espot: Espot? = null
    /**
     * Last known modality type; onModalityRefreshed restarts the view model only when the
     * refreshed type differs from this.
     */
    private var currentModalityType: ModalityType? = null

    /**
     * Given to YellowTagDownloadIntentService as its handler when yellow tags are loaded.
     */
    @Inject
    internal lateinit var fakeHandler: FakeHandler

    @Inject
    internal lateinit var storeManager: StoreManagerComponent

    @Inject
    internal lateinit var onboardingClient: OnboardingClient
    private val viewModel: HomeActivityViewModel by viewModels { viewModelFactory }
    private val shopInStoreModeViewModel: ShopInStoreModeViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.menu_home_fragment_container

    override fun getNavigationMenuSelectionId(): String = "HOME"

    /**
     * Taken from the base class's handlerManager in onCreate and nulled in onDestroy;
     * getItemServiceHandler returns null once it is cleared.
     */
    private var serviceHandlerManager: ServiceHandlerManager<HomeActivity>? = null
    /**
     * Set by onActivityResult for request code 1002 and consumed on the next onResume by
     * showAutoLoginFailedDialog, which resets it so the dialog appears once.
     */
    private var shouldShowAutoLoginFailedDialog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked because of type erasure: at runtime only ServiceHandlerManager is
        // checked, not the HomeActivity type argument.
        @Suppress("UNCHECKED_CAST")
        serviceHandlerManager = handlerManager as ServiceHandlerManager<HomeActivity>
        viewModel.start()
        // On recreation the saved flag replaces the false default, so a rotation does not re-run
        // showOnboarding.
        if (savedInstanceState != null) {
            firstOnCreateHasCompleted =
                savedInstanceState.getBoolean(STATE_FIRST_ONCREATE_HAS_COMPLETED, false)
        }

        // Refresh the search categories cache
        viewModel.refreshSearchCategoriesCache()
        if (viewModel.isAuthenticated) {
            signedInView()
            buildActivityTransition()
            firstOnCreateHasCompleted = true
            sendLocationAnalytic()
            // Seeds the modality type so the first onModalityRefreshed carrying the same type does
            // not restart the view model.
            currentModalityType = viewModel.activeModalityType
            shopInStoreModeViewModel.startObservingForGeoFences(lifecycle)
        } else {
            signedOutView()
        }
        // Registered for both signed-in and signed-out users, so search routing works in either
        // layout.
        setUpSearchObserver()
    }

    private fun setUpInStoreViewModel() {
        // Each emission first refreshes the navigation menu. StartInStore then removes the
        // modality card and adds the in-store widget for its entry mode, and ExitInStore removes
        // the in-store widgets and restores the modality card.
        shopInStoreModeViewModel.bannerLiveData.observe(
            this,
            Observer {
                refreshNavigationMenu()
                when (it) {
                    is InStoreWidgetState.StartInStore -> {
                        addInStoreBottomSheet(it.storeModeEntry)
                        // The onboarding activity opens only for the EGGPLANT entry mode, and only
                        // if the view model reports it has not been shown yet.
                        if (it.storeModeEntry == InStoreEntryMode.EGGPLANT && !shopInStoreModeViewModel.isInStoreOnBoardingShown()) {
                            startActivity(
                                InStoreOnBoardingActivity.buildInStoreOnBoarding(
                                    this,
                                    InStoreOnBoardingActivity.InStoreOnBoarding.EGGPLANT
                                )
                            )
                        }
                    }
                    is InStoreWidgetState.ExitInStore -> addModalityBottomSheet()
                }
            }
        )
    }

    private fun setUpSearchObserver() {
        // MAP opens the in-store map with MapArgs(true), SEARCH goes through onSearchSelected, and
        // any other value, including null, is ignored.
        viewModel.searchRouteLiveData.observe(
            this,
            Observer { route ->
                when (route) {
                    HomeActivityViewModel.SearchRoute.MAP -> startActivity(
                        InStoreMapActivity.MapArgs(true).intent(this)
                    )
                    HomeActivityViewModel.SearchRoute.SEARCH -> onSearchSelected()
                    else -> Unit
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation. Handled extras are removed from the intent,
        // so each one acts once; see checkIntentForExtras for the order in which they are checked.
        checkIntentForExtras(intent)
        // A missing preferred store signs the user out whether or not they are authenticated.
        if (storeManager.getPreferredStore() == null) {
            viewModel.signOutUser()
        }

        // Runs again on each resume, re-binding the scan and search click listeners and resetting
        // the hint text.
        setupViews()
        toggleButtonVisibility()
        showAutoLoginFailedDialog()
        refreshBootstrapService()
        if (isRunningAppProcessValidToStartBackgroundService()) {
            startItemCacheService()
            loadYellowTags()
        }
        sendLocationAnalyticFromSettings()
        // re-enable the search container
        findViewById<ConstraintLayout>(R.id.search_container).isEnabled = true

        // Signed-in only: this chooses between the modality card and the in-store quick options,
        // stores the last shopped stores and attaches the espot scroll listener, which needs
        // homeScreenFragment to already be added.
        if (viewModel.isAuthenticated) {
            shopInStoreModeViewModel.addHomeModalityOrInStoreQuickOptions()
            viewModel.setLastShoppedStores()
            setupESpotAnalyticListener()
        }
        viewModel.resetSbgAnalyticPreferences()
    }

    override fun onPause() {
        super.onPause()
        // If the banner is still counted as in view when the activity pauses, an end event closes
        // the view, so its measured duration stops at the pause.
        if (shouldSendEndESpotAnalytic()) {
            sendEndESpotEvent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, getItemServiceHandler returns null instead of handing out a handler.
        serviceHandlerManager = null
    }

    override fun onModalityRefreshed(modality: Modality?) {
        // Signed-out users have no home fragment, so only the base class handling runs for them.
        super.onModalityRefreshed(modality)
        if (homeScreenFragment == null) {
            // signed out customer doesn't have a home_screen_fragment
            return
        }

        // A null modality counts as a change whenever currentModalityType is non-null. For
        // example, a type going from A to B restarts the view model, while a second refresh with B
        // does not.
        if (currentModalityType != modality?.modalityType) {
            currentModalityType = modality?.modalityType
            viewModel.start()
        }

        // Acts only while a banner view is running. It drops the start date without sending an end
        // event and refreshes the banner, so the next scroll into view begins a new view.
        eSpotFragment?.let { fragment ->
            eSpotStartViewDate?.let {
                eSpotStartViewDate = null
                fragment.refreshEspot()
            }
        }
    }

    /** Handle signed in home view. */
    private fun signedInView() {
        // Runs in this order: onboarding, view listeners, toolbar, home fragment, then the
        // in-store bannerLiveData observer that manages the bottom sheet.
        showOnboarding()
        setupViews()
        setUpActionBar()
        addHomeFragment()

        setUpInStoreViewModel()
    }

    private fun showOnboarding() {
        // Acts only when the activity was launched from the loading or login activity and the flag
        // is still false; the flag is set before any dialog is shown, so a second call does
        // nothing.
        if ((intent.getBooleanExtra(EXTRA_FROM_LOADING_ACTIVITY, false) || intent.getBooleanExtra(EXTRA_FROM_LOGIN_ACTIVITY, false)) && !firstOnCreateHasCompleted) {
            firstOnCreateHasCompleted = true
            if (viewModel.defaultModalityState) {
                DefaultedModalityDialogFragment().show(
                    supportFragmentManager,
                    "DEFAULTED_MODALITY_DIALOG"
                )
            } else {
                // Asks the view model to update the awareness dialog status, then reacts to the
                // first value of shouldShowModalityDialog.
                viewModel.updateModalityAwarenessDialogStatus()

                viewModel.shouldShowModalityDialog.observe(
                    this,
                    Observer { shouldShowDialog ->
                        if (shouldShowDialog || viewModel.shouldShowEvenIfLiveDataIsFalse) {
                            ModalityAwarenessDialogFragment.build(this)
                                .show(supportFragmentManager, "MODALITY_AWARENESS_DIALOG_FRAGMENT")
                        } else {
                            onboardingClient.launchOnboarding(this)
                        }
                        // Removing the observers after the first value means the dialog or
                        // onboarding happens once, not on every later emission.
                        viewModel.shouldShowModalityDialog.removeObservers(this)
                    }
                )
            }
        }
    }

    /**
     * A start event needs no view already running and a visible banner; a null espotView gives a
     * null visibility, which is not VISIBLE, so the result is false.
     */
    private fun shouldSendStartEspotAnalytic(espotView: CardView?) =
        (eSpotStartViewDate == null) && (espotView?.visibility == View.VISIBLE)

    /** Handle signed out home view. */
    private fun signedOutView() {
        // Change hamburger icon back to regular color
        drawerToggle.drawerArrowDrawable.color = resolveColorAttribute(R.attr.appBarInkBrand)
        drawerToggle.syncState()
        val bottomSheetFrameLayout = findViewById<FrameLayout>(R.id.bottom_sheet_container)
        bottomSheetFrameLayout.visibility = View.GONE

        addSignedOutHomeFragment()
    }

    private fun addInStoreMapCard() {
        val bottomSheetFrameLayout = findViewById<FrameLayout>(R.id.bottom_sheet_container)
        bottomSheetFrameLayout.visibility = View.VISIBLE
        // The map card is added only if no fragment with its tag exists, so repeated StartInStore
        // emissions do not stack copies.
        if (supportFragmentManager.findFragmentByTag("InStoreMapCardTag") == null) {
            supportFragmentManager.beginTransaction().replace(R.id.bottom_sheet_container, InStoreMapCardFragment.build(), "InStoreMapCardTag").commit()
        }
    }

    private fun addInStoreQuickActions() {
        // The quick options go into bottom_sheet_bottom_bar, and their container is made visible
        // before the fragment is added.
        findViewById<View>(R.id.in_store_quick_options_container).visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentByTag("InStoreQuickOptions") == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.bottom_sheet_bottom_bar, StoreQuickOptionsBottomSheetFragment.build(),
                "InStoreQuickOptions"
            ).commit()
        }
    }

    private fun addModalityBottomSheet() {
        // Clears the in-store widgets and any signed-out fragment, shows the container, and adds
        // the card only when no fragment tagged "Modality Card Fragment" exists yet.
        removeInStoreBottomSheet()
        FragmentHelper.removeFragmentsByTag(this, "Secondary")
        val bottomSheetFrameLayout = findViewById<FrameLayout>(R.id.bottom_sheet_container)
        bottomSheetFrameLayout.visibility = View.VISIBLE
        val fragment = supportFragmentManager.findFragmentByTag("Modality Card Fragment") as ModalityCardFragment?
        if (fragment == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.bottom_sheet_container,
                    ModalityCardFragment.build(this),
                    "Modality Card Fragment"
                )
                .commit()
        }
    }

    private fun removeInStoreBottomSheet() {
        // Removes both in-store fragments, whichever one is currently showing.
        FragmentHelper.removeFragmentsByTag(
            this,
            "InStoreQuickOptions", "InStoreMapCardTag"
        )
        findViewById<View>(R.id.in_store_quick_options_container).visibility = View.GONE
    }

    private fun removeModalityBottomSheet() {
        FragmentHelper.removeFragmentsByTag(
            this,
            "Modality Card Fragment"
        )
        val bottomSheetFrameLayout = findViewById<FrameLayout>(R.id.bottom_sheet_container)
        // Hides the container; addInStoreMapCard shows it again for MAP_WIDGET.
        bottomSheetFrameLayout.visibility = View.GONE
    }

    private fun toggleButtonVisibility() {
        // This only makes the search and scan controls visible; in the signed-out state it leaves
        // them as the layout or earlier calls set them.
        if (viewModel.isAuthenticated) {
            findViewById<TextView>(R.id.search_hint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.scan_product).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.searchImage).visibility = View.VISIBLE
        }
    }

    private fun addInStoreBottomSheet(entry: InStoreEntryMode) {
        // The modality card is removed and the container hidden first. For example, MAP_WIDGET
        // re-shows the container with the map card, while EGGPLANT adds the quick options, and any
        // other mode leaves the container hidden.
        removeModalityBottomSheet()
        when (entry) {
            InStoreEntryMode.EGGPLANT -> addInStoreQuickActions()
            InStoreEntryMode.MAP_WIDGET -> addInStoreMapCard()
            else -> Unit
        }
    }

    private fun setupViews() {
        toggleButtonVisibility()

        // Scanning checks the camera permission first; see setupAndStartScanning.
        findViewById<ImageView>(R.id.scan_product).setOnClickListener {
            setupAndStartScanning()
        }
        // Search taps go to the view model; the search activity is started only from the
        // searchRouteLiveData observer.
        findViewById<ConstraintLayout>(R.id.search_container).setOnClickListener {
            viewModel.onSearchSelected()
        }
        findViewById<TextView>(R.id.search_hint).text =
            getString(R.string.default_search_hint)
    }

    private fun setupAndStartScanning() {
        // With the camera permission granted, scanning starts at once; otherwise the permission
        // request's result arrives in onRequestPermissionsResult under REQUEST_CAMERA_CODE.
        if (PermissionUtil.checkPermissionsGranted(this, Manifest.permission.CAMERA)) {
            startScanning()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_CODE
            )
        }
    }

    private fun onSearchSelected() {
        // The analytics scenario is sent before the container is disabled and the search activity
        // is launched with a fade.
        viewModel.sendStartNavigateScenarioForSearch()

        // disable the clickable view, so that we'll avoid multi clicks when
        // opening the search activity.
        findViewById<ConstraintLayout>(R.id.search_container).isEnabled = false

        startActivity(BaseSearchActivity.Args().intent(this))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is made visible and installed as the action bar; enabling the home button
        // lets the drawer toggle draw its icon there.
        toolbar.visible()
        setSupportActionBar(toolbar)

        getSupportActionBar()?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Applies the same ink color that signedOutView uses, then syncs the toggle so the change
        // takes effect.
        drawerToggle.drawerArrowDrawable.color = resolveColorAttribute(R.attr.appBarInkBrand)
        drawerToggle.syncState()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // Android delivers empty result arrays when a permission request is interrupted, and
            // only CAMERA was requested, so only index 0 is checked; a denial shows the camera
            // snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning()
            } else {
                PermissionUtil.showSnackForCamera(
                    this,
                    this@HomeActivity,
                    findViewById(android.R.id.content),
                    R.color.colorAccent
                )
            }
        }
        // The base class is called for every request code, after the camera case is handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun startScanning() {
        startActivity(
            SplitWindowCaptureActivity.buildReadBarcodeIntent(
                this,
                ComponentName.Home
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkIntentForExtras(intent)
    }

    private fun checkIntentForExtras(intent: Intent) {
        // Only the first matching extra acts per call, in this order: reset password, close app,
        // force sign-out, registration error, OAuth sign-out, force sign-in. For example, an
        // intent with both reset and force sign-out shows the reset dialog now and handles
        // sign-out on the next call, such as the next onResume.
        if (intent.hasExtra(EXTRA_RESET_PASSWORD_REQUEST)) {
            intent.removeExtra(EXTRA_RESET_PASSWORD_REQUEST)
            showAccountResetFragment()
        } else if (intent.hasExtra(EXTRA_CLOSE_APP)) {
            // The close-app extra is not removed; the activity simply finishes.
            finish()
        } else if (intent.hasExtra(EXTRA_FORCE_SIGN_OUT)) {
            intent.removeExtra(EXTRA_FORCE_SIGN_OUT)
            // Forced sign-out reopens authentication with reLogin = true and null as the second
            // argument, where forced sign-in passes this class's name.
            startActivity(
                AuthenticationActivity.buildIntent(
                    this,
                    null,
                    SignInStartComponent.Home,
                    AnalyticsPageName.HomePages.Home,
                    reLogin = true
                )
            )
        } else if (intent.hasExtra(EXTRA_FROM_REGISTRATION_FLOW_ERROR)) {
            // A missing error string falls back to an empty message in the alert.
            val errorMessage = intent.getStringExtra(EXTRA_FROM_REGISTRATION_FLOW_ERROR) ?: ""
            intent.removeExtra(EXTRA_FROM_REGISTRATION_FLOW_ERROR)
            AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), errorMessage)
                .build()
                .showIn(this)
        } else if (intent.hasExtra(EXTRA_OAUTH_SIGN_OUT)) {
            intent.removeExtra(EXTRA_OAUTH_SIGN_OUT)
            viewModel.signOutUser()
        } else if (intent.hasExtra(EXTRA_FORCE_SIGN_IN)) {
            intent.removeExtra(EXTRA_FORCE_SIGN_IN)
            startActivity(
                AuthenticationActivity.buildIntent(
                    this,
                    HomeActivity::class.java.name,
                    SignInStartComponent.Home,
                    AnalyticsPageName.HomePages.Home
                )
            )
        }
    }

    private fun showAutoLoginFailedDialog() {
        // The flag is cleared before the dialog is built, so it is shown only once per 1002
        // result.
        if (shouldShowAutoLoginFailedDialog) {
            shouldShowAutoLoginFailedDialog = false
            AlertDialogFragment.alertDialogFragment(
                getString(R.string.common_ok),
                viewModel.getLoginFailedText()
            )
                .build()
                .showIn(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before super so it is in the bundle that onCreate restores.
        outState.putBoolean(
            STATE_FIRST_ONCREATE_HAS_COMPLETED,
            firstOnCreateHasCompleted
        )
        super.onSaveInstanceState(outState)
    }

    private fun addHomeFragment() {
        // Removes the signed-out fragment and reuses an existing "Primary" fragment, such as one
        // the FragmentManager restored after recreation; a new one is created only when none
        // exists.
        FragmentHelper.removeFragmentsByTag(this, "Secondary")
        homeScreenFragment = supportFragmentManager.findFragmentByTag("Primary") as HomeScreenFragment?
        if (homeScreenFragment == null) {
            homeScreenFragment = HomeScreenFragment()
            val ft = supportFragmentManager.beginTransaction()
            // commit() is asynchronous, so the fragment is not yet added when this returns;
            // setupESpotAnalyticListener checks isAdded for that reason.
            ft.replace(R.id.content_container, homeScreenFragment!!, "Primary")
                .commit()
        }
    }

    private fun addSignedOutHomeFragment() {
        // Mirrors addHomeFragment: removes the signed-in fragment and adds a signed-out one only
        // if none is tagged "Secondary".
        FragmentHelper.removeFragmentsByTag(this, "Primary")
        val signedOutHomeFragment = supportFragmentManager.findFragmentByTag("Secondary") as SignOutHomeScreenFragment?
        if (signedOutHomeFragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    SignOutHomeScreenFragment.build(),
                    "Secondary"
                )
                .commit()
        }
    }

    override fun onAuthenticationChanged() {
        // Called when authentication changes: the options menu is invalidated, the matching layout
        // is rebuilt, and overridePendingTransition(0, 0) turns off the transition animation.
        invalidateOptionsMenu()

        if (viewModel.isAuthenticated) {
            signedInView()
        } else {
            signedOutView()
        }

        toggleButtonVisibility()
        overridePendingTransition(0, 0)
    }

    /**
     * Remove the black screen transition from the loading activity
     */
    private fun buildActivityTransition() {
        // The long fade runs only when the loading activity marked the intent.
        if (intent != null &&
            intent.hasExtra(EXTRA_FROM_LOADING_ACTIVITY)
        ) {
            overridePendingTransition(R.anim.fade_in_long, R.anim.fade_out_long)
        }
    }

    private fun getItemServiceHandler(): ServiceHandler? {
        // A fresh ItemServiceHandler is passed with the ITEM_HANDLER key; the result is null once
        // onDestroy has cleared the manager.
        val serviceHandler = ItemServiceHandler()
        return serviceHandlerManager?.getServiceHandler(ITEM_HANDLER, serviceHandler)
    }

    /** Start caching the items of the active store. */
    private fun startItemCacheService() {
        isItemCacheLoading = true

        // Division, store number and banner key come from the view model, and the handler receives
        // the service's success callback.
        val intent =
            ItemCacheIntentService.buildGetItemsIntent(
                this,
                viewModel.getActiveDivNumber(),
                viewModel.getActiveStoreNumber(),
                viewModel.getBannerKey(),
                getItemServiceHandler()
            )

        // Call ItemCacheIntentService to fetch the items.
        ItemCacheIntentService.enqueueWork(this, intent)
    }

    /** Load the Yellow tags. */
    private fun loadYellowTags() {
        isYellowTagLoading = true

        // The arguments here are ordered banner key, division, store, unlike the item cache
        // intent, and fakeHandler is passed as the handler.
        val intent = YellowTagDownloadIntentService.buildIntent(
            this,
            fakeHandler,
            viewModel.getBannerKey(),
            viewModel.getActiveDivNumber(),
            viewModel.getActiveStoreNumber()
        )
        YellowTagDownloadIntentService.enqueueWork(this, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 1001 starts sign-in only for RESULT_OK. Request 1002 sets the flag whatever
            // the result, and the dialog appears in the onResume that follows onActivityResult.
            1001 -> if (resultCode == RESULT_OK) {
                startActivity(
                    AuthenticationActivity.buildIntent(
                        this,
                        null,
                        SignInStartComponent.Home,
                        AnalyticsPageName.HomePages.Home
                    )
                )
            }
            1002 -> shouldShowAutoLoginFailedDialog = true
            else -> Unit
        }
    }

    /** Displays the account reset fragment if needed. */
    private fun showAccountResetFragment() {
        val accountResetFragment =
            FragmentHelper.getFragmentByTag(
                this,
                ACCOUNT_RESET_FRAGMENT
            ) as AbstractDialogFragment?

        if (accountResetFragment == null) {
            // Shown only when no fragment tagged ACCOUNT_RESET_FRAGMENT exists, so a repeated
            // reset extra does not open a second dialog.
            AccountResetFragment().show(supportFragmentManager, ACCOUNT_RESET_FRAGMENT)
        }
    }

    private fun sendLocationAnalytic() {
        // Sends the launch location analytic only when the loading activity marked the intent.
        if (intent != null && intent.hasExtra(EXTRA_FROM_LOADING_ACTIVITY)) {
            LocationAnalyticIntentService.fromLaunch(applicationContext, crashlyticsLogger)
        }
    }

    private fun sendLocationAnalyticFromSettings() {
        // A one-time flag held by the view model; it is reset after the settings analytic is sent
        // so that later resumes skip it.
        if (viewModel.getEnabledLocationClicked()) {
            LocationAnalyticIntentService.fromLocationServicesModalSettings(
                applicationContext, crashlyticsLogger
            )
            viewModel.setEnabledLocationClicked(false)
        }
    }

    private fun setupESpotAnalyticListener() {
        // Needs the home fragment to be added before its child espot fragment can be looked up.
        if (homeScreenFragment != null && homeScreenFragment?.isAdded == true) {
            val fragmentToAttach = homeScreenFragment?.childFragmentManager?.findFragmentByTag(
                "EspotHomeFragment"
            )

            eSpotFragment = fragmentToAttach as? ESpotHomeBannerFragment

            // The listener is installed only when the banner fragment exists, the home fragment
            // has a view and no banner view is running; every scroll change then re-checks
            // visibility. espotView may be null.
            if (eSpotFragment != null && shouldListenForEspotAnalytic()) {
                val nestedScrollView = findViewById<RefreshNestedScrollView>(R.id.refresh_scroll_view)
                val espotView =
                    homeScreenFragment?.rootView?.findViewById<CardView>(R.id.home_banner_espot_root)
                nestedScrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        eSpotAnalyticListener(
                            nestedScrollView,
                            espotView
                        )
                    }
                )
            }
        }
    }

    private fun eSpotAnalyticListener(scrollView: NestedScrollView, espotView: CardView?) {
        // Scrolling the visible banner into view with no running view records the start and sends
        // a start event. Scrolling it out of view while a start date is set sends the end event,
        // which clears the date.
        val nestedScrollViewIntersectsECommercial =
            EspotUtils.nestedScrollViewIntersectsEspot(scrollView, espotView)
        if (shouldSendStartEspotAnalytic(espotView) &&
            nestedScrollViewIntersectsECommercial
        ) {
            // The date is set before sendStartESpotEvent because that method requires a non-null
            // start date; it is set even when espot is null, in which case no event goes out.
            eSpotStartViewDate = Date()
            sendStartESpotEvent()
        } else if (shouldSendEndESpotAnalytic() && !nestedScrollViewIntersectsECommercial) {
            sendEndESpotEvent()
        }
    }

    /**
     * Installs the listener only when the home fragment has a view and no banner view is running.
     */
    private fun shouldListenForEspotAnalytic() =
        homeScreenFragment?.view != null &&
            eSpotStartViewDate == null

    private fun shouldSendEndESpotAnalytic() = eSpotStartViewDate != null

    private fun sendStartESpotEvent() {
        // Both the espot and a start date are needed before the start analytics are sent.
        if (espot != null && null != eSpotStartViewDate) {
            eSpotFragment?.sendEspotStartAnalytics(espot!!)
        }
    }

    private fun sendEndESpotEvent() {
        if (espot != null && null != eSpotStartViewDate) {
            val eSpotEndViewDate = Date()
            // The duration is in milliseconds; for example, a start at 10,000 and an end at 13,500
            // gives 3,500, passed on as an Int.
            val viewTimeDuration = eSpotEndViewDate.time - eSpotStartViewDate!!.time
            espot?.let { eSpotFragment?.sendEspotEndAnalytics(it, viewTimeDuration.toInt()) }
        }
        // The date is cleared even when no event was sent, so a pause or scroll-away always ends
        // the running view.
        eSpotStartViewDate = null
    }

    /**
     * This is the only way espot gets set; until it is called, views are still timed but no start
     * or end events are sent.
     */
    fun setESpot(eSpot: Espot) {
        this.espot = eSpot
    }

    override fun onExpandModalityDrawer() {
        // Both the drawer-expand and card-click callbacks show a new instance of the same modality
        // bottom sheet.
        openModalityBottomSheet()
    }

    override fun onModalityCardClicked() {
        openModalityBottomSheet()
    }

    private fun openModalityBottomSheet() {
        ModalityBottomSheetFragment.build(AnalyticsPageName.HomePages.Home).show(
            supportFragmentManager, "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        )
    }

    /** Handles for Item service response. */
    inner class ItemServiceHandler : ServiceHandlerListener<HomeActivity> {

        /** On success listener. */
        override fun onSuccess(currentActivity: HomeActivity, bundle: Bundle) {
            // Only success is acted on; as an inner class it reaches the activity's view model
            // directly.
            viewModel.itemServiceHandlerSuccess()
        }

        override fun onAfterHandleMessage(currentActivity: HomeActivity, bundle: Bundle) {
        }

        override fun onError(currentActivity: HomeActivity, errorMsg: String) {
        }
    }

    companion object {
        private const val ACCOUNT_RESET_FRAGMENT = "accountReset"
        private const val ITEM_HANDLER = "Item Handler"
        private const val STATE_FIRST_ONCREATE_HAS_COMPLETED = "stateFirstOnCreateHasCompleted"
        /**
         * Matched in onRequestPermissionsResult to recognize the camera request.
         */
        private const val REQUEST_CAMERA_CODE = 1

        // This extra is to remove the black screen animation if
        // coming from loading activity
        private const val EXTRA_FROM_LOADING_ACTIVITY = "extra_from_loading"
        /**
         * Public so other screens can mark the intent; showOnboarding reads it but never removes
         * it.
         */
        const val EXTRA_FROM_LOGIN_ACTIVITY = "EXTRA_FROM_LOGIN_ACTIVITY"
        private const val EXTRA_RESET_PASSWORD_REQUEST = "RESET_PASSWORD_REQUEST"
        private const val EXTRA_CLOSE_APP = "EXTRA_CLOSE_APP"
        private const val EXTRA_FROM_REGISTRATION_FLOW_ERROR = "FROM_REGISTRATION_FLOW_ERROR"
        /**
         * Public so callers can request the sign-out that checkIntentForExtras performs.
         */
        const val EXTRA_OAUTH_SIGN_OUT = "OAUTH_SIGN_OUT"
        private const val EXTRA_FORCE_SIGN_OUT = "EXTRA_FORCE_SIGN_OUT"
        private const val EXTRA_FORCE_SIGN_IN = "EXTRA_FORCE_SIGN_IN"

        fun buildHomeActivityIntentWithRegistrationError(
            context: Context,
            error: String
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                // With CLEAR_TOP, activities above an existing HomeActivity are cleared, and the
                // error text is shown as an alert by checkIntentForExtras.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_FROM_REGISTRATION_FLOW_ERROR, error)
            }
        }

        /** Builds an intent for signed out or signed in home activity destination. */
        fun buildHomeActivityIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /** Builds an intent for home activity with account reset. */
        fun buildHomeActivityIntentWithAccountReset(context: Context): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                // Also sets NEW_TASK, letting the intent be started from a non-activity Context;
                // the reset extra opens AccountResetFragment.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_RESET_PASSWORD_REQUEST, true)
            }
        }

        /** Builds an intent for home activity with close app. */
        fun buildCloseAppIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // checkIntentForExtras finishes the activity when it finds this extra.
                putExtra(EXTRA_CLOSE_APP, true)
            }
        }

        /** Marks the intent as coming from the loading activity. */
        fun markFromLoadingActivity(intent: Intent): Intent =
            intent.putExtra(EXTRA_FROM_LOADING_ACTIVITY, true)

        /**
         * addFlags keeps any flags the caller already set, and the same intent is returned with
         * the force sign-out extra added.
         */
        fun markForceSignOut(intent: Intent): Intent {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent.putExtra(EXTRA_FORCE_SIGN_OUT, true)
        }

        /**
         * Returns the same intent as buildHomeActivityIntent.
         */
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ) = buildHomeActivityIntent(context)
    }
}
