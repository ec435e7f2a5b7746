package com.taltelin.mobile.host

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.squareup.picasso.Picasso
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.mobile.coupon.db.CouponDatabase
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customer.profile.room.CustomerProfileDatabase
import com.taltelin.mobile.service.ServiceHandlerManagerFactory
import com.taltelin.mobile.weeklyads.room.WeeklyAdDatabase
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of starting the application, as a device does it: the manifest's content providers
 * (FirebaseInitProvider, androidx.startup, ...) are created, highest initOrder first, before
 * Application.onCreate. Robolectric does not install them itself. Before them the local stand-in
 * server is started and selected (StandInServer) and the network is connected. Named in
 * robolectric.properties, so it applies to every test.
 */
@Implements(Instrumentation::class)
class ShadowStartInstrumentation : ShadowInstrumentation() {

    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        resetProcessState()
        StandInServer.startFor(app)
        connectNetwork(app)
        // The application runs in its default process, named after its package (the manifest names
        // no other), where WorkManager runs its work.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val providers = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            val provider = app.classLoader.loadClass(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(app, info)
            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
        app.onCreate()
    }

    /**
     * The device is on a network with internet access that has been validated, as the app's
     * network checks and WorkManager's network constraint ask.
     */
    private fun connectNetwork(app: Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val capabilities = connectivity.getNetworkCapabilities(network) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    /**
     * Each test starts the application anew in one JVM where a device would start a new process:
     * the singletons that the application and its libraries set once per process are cleared first.
     */
    private fun resetProcessState() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        listOf(CustomerProfileRepository::class.java, CustomerProfileDatabase::class.java, CouponDatabase::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        listOf(WeeklyAdDatabase::class.java, AnalyticsDatabase::class.java).forEach {
            it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        // The service handler managers that the last application's activities left (one an activity
        // class), so the replies of this application's service calls reach its own screens.
        (ServiceHandlerManagerFactory::class.java.getDeclaredField("handlerManagers").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // androidx.startup initializes anew, and with it WorkManager, for the new application: its
        // schedulers run the work as on a device, watching the new application's network.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The process's lifecycle starts anew (its provider attaches it to the new application).
        val process = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(process)).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
    }
}
