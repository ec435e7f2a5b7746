/*
 * Hosts the pay screens behind a navigation graph and builds the intents that open it from deep
 * links and shortcuts. Each companion factory goes through buildIntent, which can first report the
 * link to Adobe Analytics through trackDeepLink and then puts either the shortcut flag or the
 * fuel-pay extras on the intent. On creation the activity passes state to inStoreComponentUtils,
 * blocks screen capture unless the view model allows it, hands the shortcut flag to the view model
 * and wires the toolbar to the NavController. Later intents go to the fuel-pay view model, and
 * saving and back presses are forwarded to inStoreComponentUtils with isInStoreMode.
 */
package com.taltelin.mobile.krogerpay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController

import com.adobe.mobile.Config
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.krogerpay.viewmodel.TaltelinPayViewModel
import com.taltelin.mobile.ui.extensions.setFullScreenBackground

import javax.inject.Inject

class TaltelinPayActivity : AbstractMenuFragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access from the injected factory, so it must not be read before
     * viewModelFactory is set; its first read is in onCreate, after super.onCreate.
     */
    private val viewModel: TaltelinPayViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TaltelinPayViewModel::class.java)
    }

    /**
     * Uses the same injected factory as viewModel.
     */
    private val fuelPayViewModel: FuelPayViewModel by viewModels { viewModelFactory }

    /**
     * Set only in updateUIComponentWithNavigationUI when in-store mode is off. The toolbar
     * listener that reads it exists only in that same case.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Looked up on first use from the view with id main_container_nav, so it must be read only
     * after the layout holding that view is in place.
     */
    private val navController: NavController by lazy { Navigation.findNavController(this, R.id.main_container_nav) }
    /**
     * May be null. AppBarConfiguration then has no drawer to open from the top-level destinations.
     */
    private val drawerLayout: DrawerLayout? by lazy { findViewById(R.id.drawer_layout) }

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    companion object {
        private const val DIGITAL_ASSISTANT_VAL = "da.google"
        private const val ANALYTICS_DEEP_LINK_PARAM = "a.deeplink.id"
        private const val NFC = "nfc.aut.tri"
        private const val EXTRA_FROM_SHORTCUT = "EXTRA_FROM_SHORTCUT"
        const val OPEN_FUEL_PAY = "OPEN_FUEL_PAY"
        const val FUEL_PAY_STORE_ID = "FUEL_PAY_STORE_ID"
        const val FUEL_PAY_PUMP = "FUEL_PAY_PUMP"
        const val FUEL_PAY_DATA_TOKEN = "FUEL_PAY_DATA_TOKEN"

        /**
         * Chooses both the extras buildIntent writes and the prefix trackDeepLink matches against.
         */
        enum class TaltelinPayIntentType {
            TaltelinPay,
            FuelPay,
        }

        /**
         * Builds the intent without analytics tracking. identifier and sourceIntent are ignored.
         */
        fun buildIntentForTaltelinPayDeepLink(
            context: Context,
            @Suppress("UNUSED_PARAMETER") identifier: String,
            parameterValues: Map<String, String>,
            @Suppress("UNUSED_PARAMETER") sourceIntent: Intent
        ): Intent? {
            return buildIntent(context, parameterValues)
        }

        /**
         * Reported only when a.deeplink.id starts with da.google, because the kind stays
         * TaltelinPay.
         */
        fun buildIntentForTaltelinPayAnalyticsDeepLink(
            context: Context,
            @Suppress("UNUSED_PARAMETER") identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent? {
            return buildIntent(context, parameterValues, track = true, sourceIntent = sourceIntent)
        }

        /**
         * FuelPay links are always reported, and the intent carries the store, pump and token
         * extras.
         */
        fun buildIntentForFuelPayDeepLink(
            context: Context,
            @Suppress("UNUSED_PARAMETER") identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent? {
            return buildIntent(context, parameterValues, track = true, sourceIntent = sourceIntent, kind = TaltelinPayIntentType.FuelPay)
        }

        fun buildIntent(
            context: Context,
            parameterValues: Map<String, String>,
            fromShortcut: Boolean = false,
            track: Boolean = false,
            sourceIntent: Intent? = null,
            kind: TaltelinPayIntentType = TaltelinPayIntentType.TaltelinPay
        ): Intent {

            // Tracking runs before the intent is built, so it happens even if the caller never
            // starts the intent.
            if (track) {
                trackDeepLink(sourceIntent?.data, parameterValues, kind)
            }

            // FuelPay intents never carry EXTRA_FROM_SHORTCUT, and TaltelinPay intents never carry
            // the fuel extras. A missing "storeid", "pumpid" or "datatoken" key stores a null
            // extra.
            return Intent(context, TaltelinPayActivity::class.java).apply {
                when (kind) {
                    TaltelinPayIntentType.TaltelinPay -> putExtra(EXTRA_FROM_SHORTCUT, fromShortcut)
                    TaltelinPayIntentType.FuelPay -> {
                        putExtra(OPEN_FUEL_PAY, true)
                        putExtra(FUEL_PAY_STORE_ID, parameterValues["storeid"])
                        putExtra(FUEL_PAY_PUMP, parameterValues["pumpid"])
                        putExtra(FUEL_PAY_DATA_TOKEN, parameterValues["datatoken"])
                    }
                }
            }
        }

        /**
         * TaltelinPay links are reported only when "a.deeplink.id" starts with "da.google" (case
         * ignored); FuelPay links are always reported. A missing parameter counts as not matching.
         */
        private fun trackDeepLink(uri: Uri?, parameterValues: Map<String, String>, kind: TaltelinPayIntentType) {
            // Example: "DA.Google.assistant" with TaltelinPay gives true because case is ignored.
            // For FuelPay the result is overridden by the kind check below.
            val tracked = parameterValues[ANALYTICS_DEEP_LINK_PARAM]?.startsWith(
                when (kind) {
                    TaltelinPayIntentType.TaltelinPay -> DIGITAL_ASSISTANT_VAL
                    TaltelinPayIntentType.FuelPay -> NFC
                },
                ignoreCase = true
            ) ?: false

            if (tracked || kind == TaltelinPayIntentType.FuelPay) {
                // A null uri gives a null sourceUri, and that null is still passed to
                // trackAdobeDeepLink. For FuelPay, two query parameters with the value
                // "nfc.aut.tri.krogerpay_fuel_pump" are appended; other kinds send the uri
                // unchanged.
                val sourceUri = uri?.run {
                    when (kind) {
                        TaltelinPayIntentType.FuelPay -> {
                            buildUpon()
                                .appendQueryParameter(ANALYTICS_DEEP_LINK_PARAM, "$NFC.krogerpay_fuel_pump")
                                .appendQueryParameter("a.launch.campaign.content", "$NFC.krogerpay_fuel_pump")
                                .build()
                        }
                        else -> this
                    }
                }
                // Pushing the custom query params to Adobe Analytics
                Config.trackAdobeDeepLink(sourceUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate and before the window flags and navigation setup.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)

        // Prevent the content of this screen from being included in a screen capture, screen share, or
        // shown in the Android task manager.
        if (!viewModel.allowScreenShotsForTesting) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // A missing intent or extra counts as not launched from a shortcut.
        val fromShortcut = intent?.getBooleanExtra(EXTRA_FROM_SHORTCUT, false) ?: false
        viewModel.fireShortcutStartNavigate(fromShortcut)
        setUpUIComponent()
    }

    override fun onNewIntent(intent: Intent?) {
        // The new intent goes to the fuel-pay view model only. setIntent is not called here, so
        // later reads of intent still return the launch intent.
        fuelPayViewModel.pushPumpId(intent)
        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Stores the in-store flag after the superclass has written its own state.
        inStoreComponentUtils.saveTo(isInStoreMode, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Normal back handling runs first, then the in-store helper is told about it.
        inStoreComponentUtils.handleBackPressed(isInStoreMode, this)
    }

    private fun setUpUIComponent() {
        setFullScreenBackground(R.color.kds_brand_color_taltelin_primary)
        (findViewById<Toolbar>(R.id.toolbar)).layoutParams?.let {
            if (it is AppBarLayout.LayoutParams) {
                // Clearing scroll flags keeps the toolbar from scrolling off with the content.
                it.scrollFlags = 0
            }
        }
        updateUIComponentWithNavigationUI()
    }

    private fun updateUIComponentWithNavigationUI() {
        // With in-store active, the toolbar is not linked to the NavController and
        // appBarConfiguration stays unset.
        if (!inStoreComponentUtils.isInStoreActive) {
            // These three destinations are top level, so navigateUp from them does not pop back
            // inside the graph.
            val appBarConfig = AppBarConfiguration(
                setOf(
                    R.id.taltelin_pay_fragment_destination,
                    R.id.taltelin_pay_benefits_destination,
                    R.id.taltelin_pay_pin_entry_destination
                ),
                drawerLayout
            )

            appBarConfiguration = appBarConfig

            findViewById<Toolbar>(R.id.toolbar).setupWithNavController(navController, appBarConfiguration)
            // Replaces the click listener installed by setupWithNavController. In this lambda,
            // super calls the base class directly, so this class's onBackPressed override and its
            // in-store back handling are skipped. Payment and fuel summary leave through back;
            // other screens navigate up, and when that fails the base onSupportNavigateUp runs.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                // Handle navigation icon press
                if (navController.currentDestination?.id == R.id.taltelin_pay_payment_destination) {
                    super.onBackPressed()
                } else if (navController.currentDestination?.id == R.id.fuelPaySummaryFragment) {
                    super.onBackPressed()
                } else if (!navController.navigateUp(appBarConfiguration)) {
                    super.onSupportNavigateUp()
                }
            }
        }
    }

    /**
     * Every call resets the title to the bannerized pay name and the background to the primary
     * colour, so callers always get the styled bar.
     */
    override fun getSupportActionBar(): ActionBar? =
        super.getSupportActionBar()?.also {
            // Bannerize the title
            it.title = BannerizeHelper.bannerize(getString(R.string.side_menu_banner_taltelin_pay), banner)
        }?.also {
            it.setBackgroundDrawable(getDrawable(R.color.kds_brand_color_taltelin_primary))
        }

    /**
     * Override onOptionsItemSelected() to hook into the Nav Controller
     * when a menu item is selected from the options menu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Holds the current destination, not an id. When it is action_help_dest the method returns
        // false, and neither the nav controller nor the base class sees the item.
        val itemId = navController.currentDestination
        return (itemId == null || R.id.action_help_dest != itemId.id) &&
            (item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item))
    }

    override fun getLayoutId(): Int = R.layout.activity_taltelin_pay

    /**
     * Key the base menu activity uses to mark this screen as selected.
     */
    override fun getNavigationMenuSelectionId(): String {
        return "TALTELIN_PAY"
    }
}
