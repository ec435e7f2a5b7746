package com.taltelin.mobile.bootstrap

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.log.Log
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Gets the bootstrap features in the background for the screens that start it; the end is posted as
 * a [BootstrapFeaturesServiceEvent], and also sent to the handler given in the intent, if any.
 */
@Suppress("DEPRECATION")
class BootstrapFeaturesIntentService : IntentService(LOG_TAG) {

    @Inject
    lateinit var bootstrapServiceRepository: BootstrapServiceRepository

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val cache = BootstrapFeatureCache.getInstance()
        if (!intent.getBooleanExtra(EXTRA_USE_CACHE, true)) {
            cache.expireCache(preferencesManager)
        }
        @Suppress("DEPRECATION")
        val storeId = userModalityManager.getActiveModality()?.storeId
        val result = runBlocking { bootstrapServiceRepository.getBootstrapResponse(cache, storeId) }
        reply(intent, result)
    }

    /**
     * Sends the end to the handler of the intent: an empty bundle for success, SERVICE_ERROR for a
     * failure.
     */
    private fun reply(intent: Intent, result: BootstrapResult) {
        val messenger: Messenger = intent.getParcelableExtra(EXTRA_MESSENGER) ?: return
        val data = Bundle()
        if (result is BootstrapResult.Failure) {
            // IntentService has a private ServiceHandler of its own, hence the full name.
            data.putString(com.taltelin.mobile.service.ServiceHandler.SERVICE_ERROR, result.cause.message)
        }
        val message = Message.obtain()
        message.data = data
        try {
            messenger.send(message)
        } catch (e: RemoteException) {
            Log.w(LOG_TAG, "The bootstrap requester is gone", e)
        }
    }

    companion object {
        private const val LOG_TAG = "BootstrapFeaturesIntentService"
        private const val EXTRA_USE_CACHE = "useCache"
        private const val EXTRA_MESSENGER = "messenger"

        /**
         * Builds the intent that gets the features from the cache while it is fresh, and from the
         * service otherwise.
         *
         * @param handler told when getting the features has ended, if given.
         */
        @JvmStatic
        @JvmOverloads
        fun buildGetBootstrapWithCacheIntent(context: Context, handler: Handler? = null): Intent =
            buildIntent(context, handler, useCache = true)

        /**
         * Builds the intent that gets the features from the service whatever the cache holds.
         */
        @JvmStatic
        fun buildGetBootstrapNoCacheIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, handler, useCache = false)

        private fun buildIntent(context: Context, handler: Handler?, useCache: Boolean): Intent =
            Intent(context, BootstrapFeaturesIntentService::class.java).apply {
                putExtra(EXTRA_USE_CACHE, useCache)
                handler?.let { putExtra(EXTRA_MESSENGER, Messenger(it)) }
            }
    }
}
