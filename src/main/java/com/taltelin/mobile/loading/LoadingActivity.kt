/*
 * Splash screen that decides where the app goes after launch. It starts the bootstrap through the
 * view model and waits for two signals: a bootstrap event delivered to the inner service handler
 * and a BootstrapResult from the view model's response. Routing runs once both flags are set or
 * three seconds have passed. The target is the disclosure screen, an app shortcut, the welcome
 * screen or home, in that order of priority. The progress flags and the load start time are saved
 * across recreation, and a companion flag shared by the whole process lets later launches skip
 * loading.
 */
package com.taltelin.mobile.loading

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.appshortcuts.util.AppShortcutUtil
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.BootstrapFeaturesServiceEvent
import com.taltelin.mobile.bootstrap.BootstrapResult
import com.taltelin.mobile.bootstrap.BootstrapServiceRepository
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.core.application.BaseApplication
import com.taltelin.mobile.databinding.LoadingScreenGradientBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.service.HandleService
import com.taltelin.mobile.service.ServiceEventHandler
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import javax.inject.Inject

/**
 * Several callers (resume, timer, bootstrap event, config result, disclosure result) can trigger
 * routing more than once, so each launch path carries its own guard flag.
 */
class LoadingActivity : ViewBindingActivity<LoadingScreenGradientBinding>(LoadingScreenGradientBinding::inflate) {

    @Suppress("PropertyName")
    private var loadingActivityServiceHandler: ServiceEventHandler = BackgroundLoadingService(this)
    private var hasLaunchedHomeActivity = false
    private var hasLaunchedDisclosure = false

    /**
     * Routing needs this flag and mConfigDone both true unless the time limit has passed.
     */
    private var mBootstrapDone = false
    private var mConfigDone = false
    /**
     * Set by the authentication receiver and passed on to home so it can act on the forced
     * sign-out.
     */
    private var mForceSignOut = false
    /**
     * Taken when the instance is constructed and replaced by the saved value on recreation, so the
     * three-second limit counts from the first load rather than from each recreation.
     */
    private var mStartLoadTime = System.currentTimeMillis()

    /**
     * Main-looper handler, so the delayed routing check runs on the UI thread like the other
     * callers.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject
    lateinit var abacusClient: AbacusClient

    @Inject
    lateinit var taltelinContext: TaltelinContext
    @Inject
    lateinit var signOutManager: SignOutManager
    @Inject
    lateinit var ccpaUtil: CCPAUtil

    @Inject
    lateinit var configurationComponent: ConfigurationComponent
    @Inject
    lateinit var bootstrapRepository: BootstrapServiceRepository
    @Inject
    lateinit var bootstrapNotifier: BootstrapNotifier

    @Inject
    lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    lateinit var banner: TaltelinBanner

    private var authenticationResultReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both lambdas run only on first access through getViewModel, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModelDelegate = ViewModelLazy(LoadingActivityViewModel::class, { viewModelStore }, { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreenBackground(R.drawable.splash_screen_background)
        super.onCreate(savedInstanceState)

        val intent = intent
        // The activity was brought to front from the launcher and loading is already done...
        if ((intent != null) && (intent.action != null) && (intent.action == Intent.ACTION_MAIN) &&
            (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 &&
            mLoadingDone
        ) {
            // ... so just close this instance ...
            finish()
            return
        }

        // Clear previous cache of Next Products
        preferencesManager.setString("nextProducts", "")

        // The returned Variant is discarded; only the lookup is performed here.
        initialiseMobileDynamicPositionerExperiment()

        // The receiver object must exist before onResume registers it, so this runs before any
        // resume.
        setupBroadcastReceiverForAuthentication()
        loadingActivityServiceHandler.register()
        updateAppShortcuts()

        // Loading is already done, launch the shortcut or the home screen
        if (mLoadingDone) {
            if (AppShortcutUtil.isIntentForShortcut(intent)) {
                AppShortcutUtil.launchAppShortcut(intent, taltelinContext, ccpaUtil)
            } else {
                startHomeActivity()
            }
            finish()
            return
        }

        lockScreenRotationOnPhone()

        // set brand's logo icon before the screen shows
        val brand = Banners.fromKey(banner.bannerKey)
        binding.loadingLogo.setImageResource(brand.logoLaunchInvertedResourceId)

        // The activity is not being recreated - we should do some background work
        if (savedInstanceState == null) {
            startBootstrapService()

            // Notify any components that we're loading
            val baseApplication: BaseApplication = application as BaseApplication
            // Components are notified in the order the application lists them.
            for (component in baseApplication.orderedApplicationComponents) {
                component.onLoad(taltelinContext)
            }
        } else {
            // Restore service state
            loadServiceStates(savedInstanceState)
        }
    }

    // Initialise experiment from Abacus
    private fun initialiseMobileDynamicPositionerExperiment(): Variant {
        val experiment = AbacusExperiment.MOBILE_DYNAMIC_POSITIONER_EXPERIMENT
        val fallbackFeature = BootstrapFeatureWrapper.BootstrapFeature.AB_TEST_DYNAMIC_POSITIONER

        return abacusClient.getVariant(experiment, fallbackFeature)
    }

    /**
     * Starts the bootstrap through the view model and observes its result.
     */
    private fun startBootstrapService() {
        val bootstrapFeatureCache = BootstrapFeatureCache.getInstance()
        getViewModel().startBootstrap(bootstrapFeatureCache)
        getViewModel().syncModalities()
        getViewModel().response.observe(this) { result ->
            when (result) {
                is BootstrapResult -> {
                    mConfigDone = true
                    launchActivityIfReady()
                }
                else -> {
                    startGeneralRefresh()
                }
            }
        }
    }

    /**
     * Also called from handleBootstrap, so the profile can be requested both on the bootstrap
     * event and on a non-BootstrapResult response.
     */
    private fun startGeneralRefresh() {
        getViewModel().getCustomerProfile()
    }

    /**
     * Missing keys read as false, or 0 for the time. hasLaunchedDisclosure is not restored and
     * starts false again.
     */
    private fun loadServiceStates(savedInstanceState: Bundle) {
        hasLaunchedHomeActivity = savedInstanceState.getBoolean(HAS_LAUNCHED_HOME_ACTIVITY)
        mBootstrapDone = savedInstanceState.getBoolean(STATE_BOOTSTRAP_DONE)
        mConfigDone = savedInstanceState.getBoolean(STATE_CONFIG_DONE)
        mForceSignOut = savedInstanceState.getBoolean(STATE_FORCE_SIGN_OUT)
        mStartLoadTime = savedInstanceState.getLong(STATE_START_LOAD_TIME)
    }

    /**
     * Routing is checked at once in case both signals arrived while paused. The timer then forces
     * a check after MAX_LOAD_TIME. Example: resumed 1000 ms after mStartLoadTime, the timer fires
     * at 4000 ms, which is past 3000, so isOverMaxTime is true and routing proceeds.
     */
    override fun onResume() {
        super.onResume()
        registerBroadcastReceiverForAuthentication()
        if (!loadingActivityServiceHandler.isRegistered) {
            loadingActivityServiceHandler.register()
        }
        launchActivityIfReady()
        startLoadTimer()
    }

    override fun onPause() {
        // unregisterReceiver throws when the receiver is not registered; that failure is logged
        // instead of crashing the pause.
        runCatching {
            unregisterBroadcastReceiverForAuthentication()
        }.onFailure {
            Log.e(LOG_TAG, "A receiver was already unregistered somehow")
        }

        if (loadingActivityServiceHandler.isRegistered) {
            loadingActivityServiceHandler.unregister()
        }

        // Drops the pending timed check so it cannot route while paused; onResume posts a new one.
        handler.removeCallbacks(runnable)

        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(HAS_LAUNCHED_HOME_ACTIVITY, hasLaunchedHomeActivity)
        outState.putBoolean(STATE_BOOTSTRAP_DONE, mBootstrapDone)
        outState.putBoolean(STATE_CONFIG_DONE, mConfigDone)
        outState.putBoolean(STATE_FORCE_SIGN_OUT, mForceSignOut)
        outState.putLong(STATE_START_LOAD_TIME, mStartLoadTime)
        super.onSaveInstanceState(outState)
    }

    /**
     * requestCode is not checked. The flag is cleared so the disclosure can be shown again. Only
     * RESULT_OK reruns routing, which can start welcome, home or a shortcut, and this activity
     * finishes in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hasLaunchedDisclosure = false
        if (resultCode == Activity.RESULT_OK) {
            launchActivityIfReady()
        }
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockScreenRotationOnPhone() {
        // Only small devices are locked to portrait; larger layouts keep rotating.
        if (LayoutTypeSpecifications.isThisDeviceSmall(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Gate: time limit reached or both services done. After that, a pending CCPA disclosure takes
     * precedence over a shortcut, and the shortcut over the authentication-based choice between
     * welcome and home.
     */
    private fun launchActivityIfReady() {
        if (isOverMaxTime(System.currentTimeMillis()) || isServiceComplete()) {
            if (ccpaUtil.shouldCCPABeDisplayed()) {
                // Stops repeated calls from stacking several disclosure screens before a result
                // arrives.
                if (!hasLaunchedDisclosure) {
                    hasLaunchedDisclosure = true
                    startActivityForResult(DisclosureActivity.buildLaunchIntent(this), DISCLOSURE_REQUEST)
                }
            } else if (AppShortcutUtil.isIntentForShortcut(intent)) {
                startShortcutActivity()
            } else {
                when (userManager.isAuthenticated) {
                    false -> startWelcomeActivity()
                    true -> startHomeActivity()
                }
            }
        }
    }

    /**
     * Inclusive bound. Example: with mStartLoadTime 5000, 8000 returns true and 7999 returns
     * false.
     */
    private fun isOverMaxTime(currentTime: Long): Boolean {
        return currentTime >= mStartLoadTime + MAX_LOAD_TIME
    }

    private fun isServiceComplete(): Boolean {
        return mBootstrapDone && mConfigDone
    }

    /**
     * Starts the activity that contains the welcome controls.
     */
    private fun startWelcomeActivity() {
        // Guards against a second launch once an earlier call has already finished this activity.
        if (isFinishing) {
            return
        }
        val welcomeActivityIntent: Intent = WelcomeActivity.buildLaunchIntent(this, true)

        val activityOptionsCompat: ActivityOptionsCompat = ActivityOptionsCompat.makeBasic()

        // Shared-element transition of the logo; the welcome screen needs a view with the same
        // transition name for the logo animation to line up.
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            binding.loadingLogo,
            "transition_loading_logo"
        )

        startActivity(welcomeActivityIntent, optionsCompat.toBundle())
        activityOptionsCompat.toBundle()
        finish()
    }

    /**
     * Launches the app shortcut the intent points to.
     */
    private fun startShortcutActivity() {
        // Uses the process-wide flag as its guard, so the shortcut launches at most once. Setting
        // the flag also sends later onCreate calls down the fast path.
        if (mLoadingDone) {
            return
        }

        mLoadingDone = true

        AppShortcutUtil.launchAppShortcut(
            this.intent,
            taltelinContext,
            ccpaUtil
        )
        finish()
    }

    private fun startHomeActivity() {
        // The flag is saved in the bundle, so a recreated instance does not open home a second
        // time.
        if (!hasLaunchedHomeActivity) {
            var homeActivityIntent: Intent = HomeActivity.markFromLoadingActivity(HomeActivity.buildHomeActivityIntent(this))
            if (mForceSignOut) {
                homeActivityIntent = HomeActivity.markForceSignOut(homeActivityIntent)
            }
            startActivity(homeActivityIntent)
            hasLaunchedHomeActivity = true
            finish()
        }
    }

    private fun startLoadTimer() {
        // A new runnable is stored on each resume so onPause can cancel exactly the pending one.
        runnable = Runnable { launchActivityIfReady() }
        handler.postDelayed(runnable, MAX_LOAD_TIME)
    }

    /**
     * Sets up a broadcast receiver for authentication interruptions if the user isn't authorized
     */
    private fun setupBroadcastReceiverForAuthentication() {
        authenticationResultReceiver = object : BroadcastReceiver() {
            override fun onReceive(receiveContext: Context, intent: Intent) {
                // Only intents with the UNAUTHORIZED_USER extra count. The flag is set before the
                // synchronous sign-out, so a later home launch carries the forced sign-out mark.
                if (intent.hasExtra("UNAUTHORIZED_USER")) {
                    setForcedSignOut()
                    signOutManager.signOutSynchronously()
                }
            }
        }
    }

    private fun setForcedSignOut() {
        mForceSignOut = true
    }

    private fun updateAppShortcuts() {
        AppShortcutUtil.updateAuthShortcuts(taltelinContext)
    }

    /**
     * Registers a Broadcast Receiver for Authentication.
     * The receiver itself is not set up until [onCreate] runs.
     *
     * This method is called inside [onResume].
     */
    private fun registerBroadcastReceiverForAuthentication() {
        // Registered on every resume and removed on every pause, so broadcasts are received only
        // while the screen is in the foreground.
        val filter = IntentFilter("com.taltelin.mobile.service.AuthorizationInterruptionResponder.ACTION_AUTHENTICATION")
        // From API 33 the receiver is registered as not exported. Older versions instead require
        // senders to hold the app's dynamic-receiver permission.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(authenticationResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(authenticationResultReceiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }

    private fun unregisterBroadcastReceiverForAuthentication() {
        unregisterReceiver(authenticationResultReceiver)
    }

    private fun getViewModel(): LoadingActivityViewModel {
        return viewModelDelegate.value
    }

    /**
     * This subclass contains all of the [HandleService] methods used by [LoadingActivity]
     *
     */
    private inner class BackgroundLoadingService(var activity: LoadingActivity) : ServiceEventHandler() {

        /**
         * When Bootstrap completes, marks it done, refreshes the profile and launches the next activity if ready
         * @param bootstrapFeaturesServiceEvent [BootstrapFeaturesServiceEvent]
         */
        @HandleService(PersistEvent = true, RunOnUiThread = true)
        fun handleBootstrap(bootstrapFeaturesServiceEvent: BootstrapFeaturesServiceEvent?) {
            activity.mBootstrapDone = true
            activity.startGeneralRefresh()
            activity.launchActivityIfReady()
        }
    }

    companion object {

        /**
         * Companion state, so it outlives individual instances for the life of the process. In the
         * code here it is set only when a shortcut is launched.
         */
        private var mLoadingDone = false

        /**
         * Serves both as the timer delay in startLoadTimer and as the threshold in isOverMaxTime.
         */
        private const val MAX_LOAD_TIME = 3000L // max load time is three seconds

        /* Request code for the Disclosure (CCPA) screen, launched before the home activity
         when CCPA should be displayed. */
        const val DISCLOSURE_REQUEST = 1

        private val LOG_TAG: String = LoadingActivity::class.java.simpleName
        /**
         * Bundle keys written in onSaveInstanceState and read back in loadServiceStates.
         */
        private const val HAS_LAUNCHED_HOME_ACTIVITY = "hasLaunchedHomeActivity"

        // Keys for service states
        private const val STATE_BOOTSTRAP_DONE = "StateBootstrapDone"
        private const val STATE_CONFIG_DONE = "StateConfigDone"
        private const val STATE_FORCE_SIGN_OUT = "StateForceSignOut"
        private const val STATE_START_LOAD_TIME = "StateStartLoadTime"
    }
}
