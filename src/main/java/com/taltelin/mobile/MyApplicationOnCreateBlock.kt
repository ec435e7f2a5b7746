/*
 * Runs the application's startup sequence as a function that takes a telemetry scope. It records
 * the current banner, then runs the required initialization steps in a fixed order inside an "init
 * required" record, with several steps wrapped in their own named records. Two coroutines are
 * launched on the application's default scope, so InAuth and background initialization go on after
 * this call returns. Any failure in the required steps is recorded, followed by a two-second block
 * and a rethrow, while success leads on to optional initialization.
 */
package com.taltelin.mobile

import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.mobile.Config
import com.akamai.botman.CYFMonitor
import com.jakewharton.threetenabp.AndroidThreeTen
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.Reports
import com.taltelin.bedrock.telemetry.record
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.dev.DevMode
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.telemetry.metrons.ApplicationFailure
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.weeklyads.WeeklyAdPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class MyApplicationOnCreateBlock(
    private val application: MyApplication
) : (Telemetry.Scope) -> Result<Unit> {
    override fun invoke(scope: Telemetry.Scope): Result<Unit> {
        scope.record(Reports.String.Facet(CurrentBanner.getBanner().displayText), HasName.Facet("banner"))

        // Clears the order-modify flag on every invocation, so a mode left on from an earlier run
        // does not carry over.
        application.mPreferencesManager.setBoolean("ORDER_MODIFY_MODE", false)

        return scope.record(
            "init required"
        ) {
            // Since onFailure rethrows, a failing step ends the call with an exception, and
            // initOptional is never reached.
            runCatching {
                // Dependency injection and analytics are set up before super.onCreate, so both are
                // ready when the superclass startup runs.
                application.initDependencyInjection()
                application.initAnalytics()

                this.record("super.onCreate") {
                    application.superOnCreate()
                }

                this.record("init configuration") {
                    application.configurationClient.initialize(
                        FeatureSet.getFeatureSetConfigurationFeatures(),
                        BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
                    )

                    // This flag is read only after initialize, so the logging toggle comes from
                    // the configuration just loaded.
                    application.configurationClient.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_LOGGING)
                        .apply {
                            Log.setLoggingEnabled(this)
                        }
                    ProcessLifecycleOwner.get().lifecycle.addObserver(application.authorizationObserver)
                }

                application.initFirebase()
                application.initCrashlytics()

                this.record("init CDFMonitor") {
                    CYFMonitor.initialize(application)
                }

                application.initPicasso()
                application.initUserInfo()
                this.record("init weekly ad pref") {
                    WeeklyAdPreferences.setWeeklyAdItemSortPreference(application.getTaltelinContext(), 0)
                }

                this.record("init pharmacy") {
                    PharmacyUserUtil.getPharmacyUserRepo(application.getTaltelinContext()).signOutOfPharmacy()
                }

                this.record("analytics context info") {
                    Config.setContext(application)
                    application.getComponent(CrashlyticsConfigComponent::class.java)
                        .addCrashReportingVariables(
                            application.lafSelectors.divNumber(),
                            application.lafSelectors.storeNumber()
                        )
                }

                application.initPushNotifications()

                this.record("init dev drawer") {
                    DevMode.init(application)
                }
                application.initJobManager()

                this.record("init ThreeTen") {
                    AndroidThreeTen.init(application)
                }

                application.initCustomerProfileDatabase()
                // Launched coroutines are not awaited, and their exceptions are not caught by the
                // surrounding runCatching.
                application.appDefaultScope.launch {
                    record("init InAuth") {
                        application.inAuthFraudService.initialize()
                    }
                }
                application.appDefaultScope.launch {
                    // This receives the outer scope passed to invoke, not the "init required"
                    // record scope.
                    initInBackground(application, scope)
                }
                application.abacus.cleanupExperiments()
            }.onFailure {
                this.record(ApplicationFailure(it))
                // Blocks the calling thread for 2000 ms after the failure is recorded and before
                // it is rethrown.
                runBlocking {
                    delay(2000)
                }
                throw (it)
            }
        }.onSuccess {
            // Runs only when the whole required block completes without throwing.
            application.initOptional()
        }
    }
}
