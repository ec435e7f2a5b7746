/*
 * Turns SyncTimerManager sync callbacks into starts of the cart services and the background job.
 * Wherever a basket type is passed, it is the fulfillable basket.
 */
package com.taltelin.mobile.cart.repository

import android.content.Context
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.service.CartActionIntentService
import com.taltelin.mobile.cart.service.CartBackgroundSyncJob
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import javax.inject.Inject

/**
 * Starts the cart sync services when invoked through the [SyncTimerManager].
 */
class CartSyncAction @Inject internal constructor(
    private val context: Context,
    private val exceptionLogger: CrashlyticsLoggerDelegate
) : SyncTimerManager.SyncAction {

    override fun syncCart(forceRefresh: Boolean) {
        try {
            // A foreground sync is skipped while the app is in the background. Any exception from
            // starting the service is logged, not rethrown.
            if (!SyncTimerManager.appInBackground) {
                context.startService(
                    CartActionIntentService.buildSyncIntent(
                        context, forceRefresh, BasketType.FULFILLABLE
                    )
                )
            }
        } catch (ex: Exception) {
            exceptionLogger.log(ex)
        }
    }

    /**
     * Unlike syncCart, this method and syncCartIfThereIsUpdates neither check the background flag
     * nor catch errors from startService.
     */
    override fun getBasket(startCartScheduler: Boolean) {
        context.startService(GetCartIntentService.buildGetCartIntent(context, startCartScheduler))
    }

    override fun syncCartInBackground() {
        CartBackgroundSyncJob.enqueueWork(context)
    }

    override fun syncCartIfThereIsUpdates() {
        context.startService(CartActionIntentService.buildSyncIntentIfUpdatesExist(context, BasketType.FULFILLABLE))
    }
}
