/*
 * Holds an incoming deep link until the bootstrap feature data has been refreshed, then dispatches
 * it. onCreate reads the cached bootstrap data and checks the intent data for the dynamic-link
 * domain. A matching link is first resolved through Firebase Dynamic Links, and the bootstrap
 * service is started only once that lookup succeeds or fails. Other links start the service at
 * once. The bootstrap event handler, registered only between onResume and onPause, hands dynamic
 * links to DynamicLinkDispatcher and swaps the resolved long link into the intent. It then passes
 * the intent to BannerDeepLinkDispatcher and finishes the activity.
 */
package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.dynatrace.android.callback.Callback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.bootstrap.BootstrapFeaturesServiceEvent
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.service.HandleService
import com.taltelin.mobile.service.ServiceEventHandler
import com.taltelin.mobile.util.log.Log
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Despite being an intent action handler, this class does not do all of the work handling the
 * intent.  It primarily manages the bootstrap before dispatching the deep link.
 */
class DeepLinkingActivity : AppCompatActivity() {
    /**
     * Raw intent data as received, which may be a short dynamic link.
     */
    private var shortUri: Uri? = null
    /**
     * Link resolved by Firebase. It stays null if the lookup fails or finds no link.
     */
    private var longUri: Uri? = null
    /**
     * Set only when the intent data contains the dynamic-link domain.
     */
    private var isDynamicUrl = false

    /**
     * Used for short link processing
     */
    @Inject lateinit var dynamicLinkDispatcher: DynamicLinkDispatcher

    /**
     * Use this to redirect to appropriate destinations for an incoming deeplink
     */
    @Inject lateinit var deepLinkDispatcher: BannerDeepLinkDispatcher

    private fun getTaltelinContext(): TaltelinContext {
        return (application as TaltelinContextProvider).taltelinContext
    }

    /**
     * Receives the bootstrap refresh event on the UI thread, so dispatch happens only after
     * bootstrap data is current.
     */
    private val bootStrapServiceHandler = object : ServiceEventHandler() {

        @HandleService(RunOnUiThread = true)
        fun handleBootstrapRefresh(event: BootstrapFeaturesServiceEvent) {
            Log.d("DeepLinkingActivity::handleBootstrapRefresh", "intent: $intent")

            // All three conditions must hold. If Firebase gave no long link, the intent keeps its
            // original data and is dispatched unchanged.
            if (isDynamicUrl && shortUri != null && longUri != null) {
                dynamicLinkDispatcher.process(shortUri, longUri)
                // The intent data is replaced so the banner dispatcher routes on the resolved link
                // instead of the short one.
                intent.data = longUri
            }

            deepLinkDispatcher.dispatchFrom(this@DeepLinkingActivity, intent)
            // The activity only forwards the link, so it closes once the link is dispatched.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        // Injection runs before super.onCreate so the injected dispatchers are set before any
        // other lifecycle work uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        BootstrapFeatureCache.getInstance().getCachedData(getTaltelinContext())

        // Short link processing
        shortUri = intent.data
        // This is a plain substring test, so the domain text matches wherever it appears in the
        // URI string.
        if (shortUri != null && shortUri.toString().contains(DYNAMIC_LINK_DOMAIN)) {
            isDynamicUrl = true
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(
                    this,
                    OnSuccessListener<PendingDynamicLinkData?> { data ->
                        // Get deep link from result (may be null if no link is found)
                        if (data != null) {
                            // With null data, longUri stays null and the handler later dispatches
                            // the short link as it is.
                            longUri = data.link
                        }
                        // The bootstrap service starts only after the lookup finishes, so longUri
                        // is already set when the refresh event arrives.
                        startService(
                            BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(
                                this,
                                Handler()
                            )
                        )
                    }
                )
                .addOnFailureListener(
                    this,
                    object : OnFailureListener {
                        // A failed lookup still starts the bootstrap, so the original link is
                        // dispatched and does not stall.
                        override fun onFailure(e: Exception) {
                            Log.w("DeepLinkingActivity::onCreate", "getDynamicLink:onFailure", e)
                            startService(
                                BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(
                                    this@DeepLinkingActivity,
                                    Handler()
                                )
                            )
                        }
                    }
                )
        } else {
            startService(BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(this, Handler()))
        }
    }

    override fun onResume() {
        Callback.onResume(this)
        super.onResume()
        // Registering here and unregistering in onPause limits event handling to the time the
        // activity is in the foreground.
        bootStrapServiceHandler.register()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the disclosure request restarts the bootstrap. Other
        // request codes and cancelled results are ignored.
        if (requestCode == DISCLOSURE_REQUEST && resultCode == Activity.RESULT_OK) {
            startBootstrapRefreshService()
        }
    }

    override fun onPause() {
        Callback.onPause(this)
        super.onPause()
        bootStrapServiceHandler.unregister()
    }

    private fun startBootstrapRefreshService() {
        // Unlike the calls in onCreate, this builds the bootstrap intent without a Handler.
        startService(BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(this))
    }

    override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }

    companion object {
        const val DISCLOSURE_REQUEST = 1
        /**
         * Compared by substring against the full intent data string in onCreate.
         */
        private const val DYNAMIC_LINK_DOMAIN = "page.link"
    }
}
