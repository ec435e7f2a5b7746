/*
 * Application entry point that starts the app's services in a fixed order when the process is
 * created. onCreate first configures telemetry, then runs the start steps inside a timed telemetry
 * record. Dependency injection builds the AppComponent and fills the @Inject fields, and every
 * later init method reads those fields. The remaining init methods set up crash reporting,
 * analytics, image loading, the signed-in user, push notifications, background jobs and Firebase,
 * each wrapped in its own telemetry record. The class also serves as the TaltelinContext and
 * preferences provider for the rest of the app.
 */
package com.taltelin.mobile

import android.graphics.Bitmap
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.evernote.android.job.JobManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.UserIdentifier
import com.taltelin.bedrock.telemetry.record
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.androidjob.DaggerJobCreator
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.util.CustomerProfileDatabaseHelper
import com.taltelin.mobile.dagger.AppComponent
import com.taltelin.mobile.dagger.DaggerAppComponent
import com.taltelin.mobile.firebase.FirebaseProvider
import com.taltelin.mobile.http.CommonHeaderInterceptor
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.loading.CCPAUtil
import com.taltelin.mobile.mobileserviceselector.client.AuthenticationEnvironment
import com.taltelin.mobile.mobileserviceselector.client.dto.AuthToken
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.settings.DarkModeUtil
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.telemetry.metrons.ApplicationFailure
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.UserScopeIds
import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials
import com.taltelin.mobile.user.service.UserUnAuthorized
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.ItemCacheNotifier
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Base application class; sets up dependency injection, telemetry and app-wide services.
 */
@Suppress("TooManyFunctions")
abstract class MyApplication : BuildTypeApplication(),
    TaltelinContextProvider,
    HasAndroidInjector,
    HasApplicationComponent {
    @Inject
    lateinit var taltelinComponentManager: TaltelinComponentManager

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    internal lateinit var taltelinPreferencesManager: TaltelinPreferencesManager

    /**
     * Backs androidInjector(), so Android framework classes can only be injected after the
     * AppComponent has injected this application.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    internal lateinit var storeManager: StoreManagerComponent

    @Inject
    lateinit var itemCacheNotifier: ItemCacheNotifier

    @Inject
    lateinit var bootstrapNotifier: BootstrapNotifier

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var authorizationObserver: UserUnAuthorized

    @Inject
    internal lateinit var syncTimerManager: SyncTimerManager

    @Inject
    internal lateinit var bannerAnalytics: BannerAnalytics

    @Inject
    internal lateinit var ccpaUtil: CCPAUtil

    @Inject
    internal lateinit var applicationEnvironmentComponent: ApplicationEnvironmentComponent

    @Inject
    internal lateinit var authenticationEnvironment: AuthenticationEnvironment

    @Inject
    internal lateinit var newOAuthSecretCredentials: NewOAuthSecretCredentials

    @Inject
    internal lateinit var oAuthSecretCredentials: OAuthSecretCredentials

    @Inject
    lateinit var customerProfileRepository: CustomerProfileRepository

    @Inject
    lateinit var commonHeaderInterceptor: CommonHeaderInterceptor

    @Inject
    lateinit var abacus: AbacusClient

    @Inject
    lateinit var customerProfileDatabaseHelper: CustomerProfileDatabaseHelper

    @Inject
    lateinit var daggerJobCreator: DaggerJobCreator

    @Inject
    lateinit var threatMetrixFraudService: ThreatMetrixFraudService

    @Inject
    lateinit var inAuthFraudService: InAuthFraudService

    @Inject
    lateinit var lafSelectors: LAFSelectors

    /**
     * Built in a field initializer while the application object is being constructed, before
     * onCreate runs, so it is usable without injection; getPreferencesManager returns this
     * instance and not the injected taltelinPreferencesManager.
     */
    val mPreferencesManager = SharedPreferencesManager(this)

    /**
     * Assigned only inside initDependencyInjection; getAppComponent throws if it is called before
     * that step.
     */
    private lateinit var appComponent: AppComponent

    override fun getAppComponent(): AppComponent = appComponent

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Parent job of appDefaultScope; cancelling it cancels every coroutine launched in that scope.
     */
    val applicationJob: CompletableJob = Job()

    /**
     * Coroutines run on the main thread by default; launches that need blocking work, like
     * initCustomerProfileDatabase, override the dispatcher per call.
     */
    var appDefaultScope = CoroutineScope(Dispatchers.Main + applicationJob)

    override fun onCreate() {
        // Runs before telemetry is configured and outside the timed "app onCreate" record.
        initDynatrace()

        // Must run before the first Telemetry.record call so that later records go through the
        // configured conduit; a failure here is logged and does not stop startup.
        configureTelemetry()

        Telemetry.record("app onCreate") {
            // Each start step once, dependency injection first (every later step reads the
            // injected fields).
            MyApplicationOnCreateBlock(this@MyApplication).invoke(this)

            // Only beta and staging builds initialize Dexter and set up modality selection, and
            // the lafSelectors call needs injection to have run already.
            if (TaltelinVersion.isBeta() || TaltelinVersion.isStaging()) {
                Dexter.initialize(this@MyApplication)
                lafSelectors.setupModality()
            }

            IntercomUtil.initIntercom(this@MyApplication, taltelinContext)
        }

        // Must follow the start block: syncTimerManager is an injected field and would be unset
        // before injection.
        ProcessLifecycleOwner.get().lifecycle.addObserver(syncTimerManager)

        // Init the night mode based on user preference.
        AppCompatDelegate.setDefaultNightMode(DarkModeUtil.getPreferenceNightMode(taltelinPreferencesManager))
    }

    internal fun initCrashlytics() {
        // ANDROID_ID is per device and per app signing key, so crash reports can be grouped by
        // device without an account identifier.
        val androidId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        FirebaseCrashlytics.getInstance().let {
            it.setUserId(androidId)
            it.setCustomKey("version_name", BuildConfig.VERSION_NAME)
            it.setCustomKey("build_number", BuildConfig.BUILD_NUMBER)
        }
    }

    internal fun initDependencyInjection() {
        Telemetry.record("initDependencyInjection") {
            // Level NONE makes the interceptor pass requests through without logging anything.
            val logging = HttpLoggingInterceptor()
            // set your desired log level
            logging.apply { level = HttpLoggingInterceptor.Level.NONE }
            appComponent = DaggerAppComponent.builder()
                .taltelinContext(taltelinContext)
                .httpLoggingInterceptor(logging)
                .taltelinVersion(TaltelinVersion(BuildConfig.VERSION_NAME))
                .build().also {
                    // Fills this application's @Inject fields right after the component is built;
                    // every init step that reads an injected field depends on this line.
                    it.inject(this@MyApplication)
                }
        }
    }

    internal fun initAnalytics() {
        Telemetry.record("initAnalytics") {
            analyticsManager.onAppCreate()
            // The lambda wraps whatever the banner analytics passes in into an Exception.
            bannerAnalytics.initialize { Exception(it) }
        }
    }

    internal fun initPicasso() {
        Telemetry.record("initPicasso") {
            // Picasso accepts a singleton only once and rejects it after the default instance has
            // been created, so this must run once and before any Picasso.get() call.
            Picasso.setSingletonInstance(
                Picasso.Builder(this@MyApplication)
                    .downloader(
                        OkHttp3Downloader(
                            OkHttpClient.Builder()
                                .addNetworkInterceptor(commonHeaderInterceptor)
                                .build()
                        )
                    )
                    .defaultBitmapConfig(Bitmap.Config.RGB_565)
                    .build()
            )
        }
    }

    /**
     * Sets user profile information in app memory based on persisted app state.
     */
    internal fun initUserInfo() {
        Telemetry.record("initUserInfo") {
            // Runs before the credentials are set, so a restored user may be in memory while the
            // OAuth credentials are still empty.
            populateUser()

            val config = getComponent(ApplicationEnvironmentComponent::class.java)
            // Both credential holders get their secrets from the environment configuration
            // options, looked up by AuthToken key; only the new credentials also take the client
            // id from authenticationEnvironment.
            newOAuthSecretCredentials.setCredentials(
                client = authenticationEnvironment.clientId,
                secret = config.getOption(AuthToken.NEWOAUTHSECRET.key())
            )
            oAuthSecretCredentials.setOAuthSecretCredentials(
                oAuthSecretCredentials = config.getOption(AuthToken.OAUTHSECRET.key())
            )

            // Clears the stored session GUID on every start, so a session id never carries over
            // from a previous process.
            UserScopeIds(taltelinContext).clearUserSessionGuid()
        }
    }

    internal fun initPushNotifications() {
        Telemetry.record("initPushNotifications") {
            PushNotificationManager.setup(this@MyApplication)
        }
    }

    private fun initLifecycleCallbacks() {
        Telemetry.record("initLifecycleCallbacks") {
            // Listen for application life cycle events
            registerActivityLifecycleCallbacks(ApplicationLifecycleObserver(this@MyApplication))
        }
    }

    internal fun initOptional() {
        Telemetry.record("initOptional") {
            // A failure while registering lifecycle callbacks is recorded as an ApplicationFailure
            // instead of crashing startup; the app then runs without ApplicationLifecycleObserver.
            runCatching {
                initLifecycleCallbacks()
            }.exceptionOrNull()?.let { throwable ->
                record(ApplicationFailure(throwable))
            }
        }
    }

    @Suppress("unused")
    private fun dynatraceSettings() =
        if (BuildConfig.VERSION_NAME.contains("qa")) {
            "YOUR_DYNATRACE_QA_APP_ID" to "https://dynatrace-qa.example:9999/mbeacon/YOUR_DYNATRACE_QA_ENVIRONMENT_ID"
        } else {
            "YOUR_DYNATRACE_APP_ID" to "https://dynatrace.example:9999/mbeacon/YOUR_DYNATRACE_ENVIRONMENT_ID"
        }

    private fun configureTelemetry() {
        try {
            // The empty configure block applies the conduit's default configuration.
            Conduit.global.configure { }
        } catch (throwable: Throwable) {
            Log.e("Telemetry", "Error during Telemetry initialization", throwable)
        }
    }

    /**
     * Initializes the customer profile database.
     */
    internal fun initCustomerProfileDatabase(): Job {
        // Runs on the IO dispatcher because appStart touches the database; the returned Job lets a
        // caller join on it or cancel it, and cancelling applicationJob also cancels it.
        return appDefaultScope.launch(context = Dispatchers.IO) {
            customerProfileDatabaseHelper.appStart()
        }
    }

    /**
     * Initializes the user profile.
     */
    private fun populateUser() {
        // This reads the SharedPreferencesManager built at construction, while ApplicationUser
        // below reads the injected taltelinPreferencesManager. When the flag is missing it defaults
        // to false, and no user is restored.
        val hasUser = preferencesManager.getBoolean("PREF_HAS_USER", false)

        // The user is restored only when the persisted flag is true; otherwise nothing is loaded
        // into userManager and no email facet is recorded.
        if (hasUser) {
            userManager.updateUser(ApplicationUser(taltelinPreferencesManager))

            val ccpaEnabled = ccpaUtil.shouldCCPABeDisplayed()

            // The email address is attached to telemetry only when the CCPA prompt is not to be
            // shown and an active profile with a non-null email exists.
            if (!ccpaEnabled) {
                customerProfileRepository.activeProfile?.let { customerProfile ->
                    customerProfile.emailAddress?.let { email ->
                        Telemetry.record(
                            UserIdentifier.Email.Facet(email)
                        )
                    }
                }
            }
        }
    }

    /**
     * Init EverNote Android JobManager.
     * One way you can execute your job is via
     * JobRequest.Builder request = new JobRequest.Builder ("tag") .setExecutionWindow (30_000L,
     * 35_000 L) .build(); request.schedule();
     */
    internal fun initJobManager() {
        Telemetry.record("initJobManager") {
            // The job manager must be created with the creator attached before any job request is
            // scheduled, or scheduled jobs cannot be mapped to a job.
            JobManager
                .create(this@MyApplication)
                .addJobCreator(daggerJobCreator)
        }
    }

    internal fun initFirebase() {
        // The anonymous sign-in is started but not awaited; startup continues while the result
        // arrives asynchronously.
        FirebaseAuth.getInstance().signInAnonymously()

        if (ConfigurationClient.isBootstrapFeatureEnabled(
                taltelinContext,
                BootstrapFeatureWrapper.BootstrapFeature.LEGACY_FIREBASE_PROJECT
            )
        ) {
            // The legacy project is registered under its own app name so it can sit beside the
            // default Firebase app, and only when the bootstrap feature flag is on.
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder().build(),
                FirebaseProvider.LEGACY_FIREBASE_TAG
            )
        }
    }

    override fun getPreferencesManager(): TaltelinPreferencesManager = mPreferencesManager

    @Deprecated("There's probably a better way to do whatever you're doing that requires this")
    override fun getTaltelinContext(): TaltelinContext = this

    override fun getParentContext(): TaltelinContext = this

    override fun getComponentManager(): TaltelinComponentManager {
        // Throws if it is called before dependency injection has filled taltelinComponentManager.
        return taltelinComponentManager
    }

    // Intentionally empty.
    private fun initDynatrace() {
    }
}
