package com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location

import android.Manifest
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.LocationOptIn
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LogLocationScenario
import com.taltelin.mobile.log.CrashlyticsLogger

/**
 * Reports the device's location once the customer has allowed the app to read it, off the main
 * thread, with where the location was shared from (the app's start, the location services modal,
 * the store locator, an order's pickup reminder). Nothing is reported without the permission or
 * a known location.
 */
@Suppress("DEPRECATION")
class LocationAnalyticIntentService : IntentService(NAME) {

    override fun onHandleIntent(intent: Intent?) {
        val source = intent?.getStringExtra(EXTRA_SOURCE)?.let { name ->
            Source.values().firstOrNull { it.name == name }
        } ?: return
        val location = lastKnownLocation(this) ?: return
        Telemetry.record(
            LogLocationScenario(
                pageName = source.pageName,
                component = source.component,
                locationOptInContext = source.optIn,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        )
    }

    /**
     * Where the location is shared from, and how that is reported.
     */
    private enum class Source(
        val pageName: AnalyticsPageName,
        val component: ComponentName,
        val optIn: LocationOptIn
    ) {
        LAUNCH(AnalyticsPageName.HomePages.Home, ComponentName.Home, LocationOptIn.AppLaunch),
        LOCATION_SERVICES_MODAL(
            AnalyticsPageName.HomePages.Home,
            ComponentName.LocationServicesModal,
            LocationOptIn.LocationServicesModal
        ),
        STORE_LOCATOR(AnalyticsPageName.StoreLocator.StoresTab, ComponentName.Stores, LocationOptIn.StoreLocator),
        PICKUP_REMINDER(AnalyticsPageName.HomePages.Home, ComponentName.MyPurchases, LocationOptIn.PickupReminder)
    }

    companion object {
        private const val NAME = "LocationAnalyticIntentService"
        private const val EXTRA_SOURCE = "source"

        /**
         * Reports the location when the app was started.
         */
        fun fromLaunch(context: Context, crashlyticsLogger: CrashlyticsLogger?) =
            start(context, Source.LAUNCH, crashlyticsLogger)

        /**
         * Reports the location after the customer came back from the location settings the
         * location services modal opened.
         */
        fun fromLocationServicesModalSettings(context: Context, crashlyticsLogger: CrashlyticsLogger?) =
            start(context, Source.LOCATION_SERVICES_MODAL, crashlyticsLogger)

        /**
         * Reports the location after the customer allowed it on the store locator.
         */
        fun fromStoreLocator(context: Context, crashlyticsLogger: CrashlyticsLogger?) =
            start(context, Source.STORE_LOCATOR, crashlyticsLogger)

        /**
         * Reports the location after the customer allowed it for an order's pickup reminder.
         */
        fun fromPickupReminder(context: Context, crashlyticsLogger: CrashlyticsLogger?) =
            start(context, Source.PICKUP_REMINDER, crashlyticsLogger)

        /**
         * Starting a service fails while the app is in the background; the failure is logged,
         * and nothing is reported.
         */
        private fun start(context: Context, source: Source, crashlyticsLogger: CrashlyticsLogger?) {
            if (!hasLocationPermission(context)) {
                return
            }
            val intent = Intent(context, LocationAnalyticIntentService::class.java)
                .putExtra(EXTRA_SOURCE, source.name)
            try {
                context.startService(intent)
            } catch (ex: IllegalStateException) {
                crashlyticsLogger?.log(ex)
            } catch (ex: SecurityException) {
                crashlyticsLogger?.log(ex)
            }
        }

        private fun hasLocationPermission(context: Context): Boolean =
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        /**
         * The most recent of the locations the device's providers last knew, or null when none
         * knows one.
         */
        @Suppress("MissingPermission")
        private fun lastKnownLocation(context: Context): Location? {
            if (!hasLocationPermission(context)) {
                return null
            }
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return null
            return locationManager.getProviders(true)
                .mapNotNull { provider ->
                    try {
                        locationManager.getLastKnownLocation(provider)
                    } catch (ex: SecurityException) {
                        null
                    }
                }
                .maxByOrNull { it.time }
        }
    }
}
