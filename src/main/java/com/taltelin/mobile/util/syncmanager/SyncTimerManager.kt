/*
 * Drives automatic cart and active-list syncing from app lifecycle events and two repeating
 * java.util.Timer schedules. ON_START clears the shared appInBackground flag, starts the cart
 * timer unless checkout is running, and asks for a full list sync. ON_STOP sets the flag, cancels
 * both timers and runs one final cart and active-list sync. A cancelled Timer or TimerTask cannot
 * be scheduled again, so the stop methods null them and the schedule methods rebuild them. Boolean
 * guards such as cartScheduled and checkoutStarted keep repeated calls from scheduling twice.
 */
package com.taltelin.mobile.util.syncmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class manages automatic sync based on scheduled timers and
 * the application lifecycle. While the application is in the foreground,
 * the cart is synced every 30 seconds and the active list every 90 seconds.
 *
 * Once the application goes to the background, these timers are stopped.
 * The cart timer is also stopped while checkout is in progress.
 */
@Singleton
class SyncTimerManager @Inject constructor (
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val syncAction: SyncAction,
    private val shoppingListSyncAction: ShoppingListSyncAction
) : LifecycleObserver {
    /**
     * Created eagerly and nulled by stopCartScheduledSync; scheduleCartAutomaticSync builds new
     * ones when needed.
     */
    private var cartTimer : Timer? = Timer()
    private var cartTimerTask : TimerTask? = buildCartTimerTask()
    /**
     * Set once the cart task is scheduled, because scheduling the same TimerTask twice throws
     * IllegalStateException.
     */
    private var cartScheduled = false
    private var checkoutStarted = false

    private var listTimer: Timer? = Timer()
    private var listTimerTask: TimerTask? = buildListTimerTask()
    private var listScheduled = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun applicationStarted() {
        // The flag is cleared before scheduling so that the first timer run is not dropped by
        // syncCart's background check.
        appInBackground = false
        if (!checkoutStarted) {
            scheduleCartAutomaticSync()
        }
        syncAllListWrapper()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun applicationStopped() {
        // Set first, so a cart timer run that fires during shutdown is ignored.
        appInBackground = true
        stopCartScheduledSync()
        syncCartInBackground()
        stopActiveListScheduler()
        // Passing true bypasses the background check for this one sync, even though the flag was
        // just set.
        syncActiveShoppingList(true)
    }

    fun getCartBasket(startCartScheduler: Boolean = false) {
        syncAction.getBasket(startCartScheduler)
    }

    /**
     * Syncs the cart if there are updates, as long as the user is authenticated.
     */
    fun syncCartIfThereIsUpdates() {
        if (userManagerComponent.isAuthenticated) {
            syncAction.syncCartIfThereIsUpdates()
        }
    }

    @Synchronized
    fun scheduleCartAutomaticSync() {
        // Unauthenticated users never get a timer, and a second call while already scheduled does
        // nothing.
        if (userManagerComponent.isAuthenticated && !cartScheduled) {
            cartScheduled = true
            if (cartTimer == null) {
                cartTimer = Timer()
            }
            if (cartTimerTask == null) {
                cartTimerTask = buildCartTimerTask()
            }
            // Passing Date() makes the first run immediate. Later runs repeat every 30000 ms on
            // the Timer's own thread, not the main thread.
            cartTimer?.schedule(cartTimerTask, Date(), CART_TIMER)
        }
    }

    fun startCartSyncImmediately() {
        if (userManagerComponent.isAuthenticated) {
            syncCart(true)
        }
    }

    fun stopCartScheduledSync() {
        cartScheduled = false
        // Cancelling the Timer discards it for good, which is why it is set to null below.
        cartTimer?.cancel()
        cartTimerTask?.cancel()
        cartTimerTask = null
        cartTimer?.purge()
        cartTimer = null
    }

    /**
     * The cart timer stays off until stopCheckoutFlow. While checkoutStarted is set,
     * applicationStarted and syncCartInBackground also skip cart syncing.
     */
    fun startCheckoutFlow() {
        checkoutStarted = true
        stopCartScheduledSync()
    }

    fun stopCheckoutFlow() {
        checkoutStarted = false
        // The method's own guards decide whether the timer actually restarts.
        scheduleCartAutomaticSync()
    }

    /**
     * Performs a cart sync, triggered by the timer or on demand.
     * Nothing is synced while the application is in the background.
     */
    private fun syncCart (forceRefresh: Boolean = false) {
        // Timer runs and startCartSyncImmediately both pass through here, so neither syncs in the
        // background.
        if (!appInBackground) {
            syncAction.syncCart(forceRefresh)
        }
    }

    /**
     * Called when the application is backgrounded
     */
    private fun syncCartInBackground () {
        if (userManagerComponent.isAuthenticated && !checkoutStarted) {
            syncAction.syncCartInBackground()
        }
    }

    private fun buildCartTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                syncCart()
            }
        }
    }

    private fun buildListTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                syncActiveShoppingList()
            }
        }
    }

    fun syncAllListWrapper(shouldClearList: Boolean = false) {
        // Used on ON_START with scheduleListSync true; syncAllListsAndActiveList passes false and
        // forces the main list.
        syncAllShoppingLists(
            scheduleListSync = true,
            forceSyncMainList = false,
            shouldClearList = shouldClearList
        )
    }

    fun syncAllListsAndActiveList() {
        syncAllShoppingLists(
            scheduleListSync = false,
            forceSyncMainList = true,
            shouldClearList = false
        )
    }

    private fun syncAllShoppingLists(scheduleListSync: Boolean,
                                     forceSyncMainList: Boolean,
                                     shouldClearList: Boolean) {
        if (userManagerComponent.isAuthenticated) {
            shoppingListSyncAction.syncAllLists(scheduleListSync, forceSyncMainList, shouldClearList)
        }
    }

    @Synchronized
    fun scheduleActiveListSync() {
        if (userManagerComponent.isAuthenticated && !listScheduled) {
            listScheduled = true
            if (listTimer == null) {
                listTimer = Timer()
            }
            if (listTimerTask == null) {
                listTimerTask = buildListTimerTask()
            }
            // The list syncs immediately, then every 90000 ms.
            listTimer?.schedule(listTimerTask, Date(), LIST_TIMER)
        }
    }

    fun stopActiveListScheduler() {
        listScheduled = false
        listTimer?.cancel()
        listTimerTask?.cancel()
        listTimerTask = null
        listTimer?.purge()
        listTimer = null
    }

    @Synchronized
    fun syncActiveShoppingList(forceInBackground: Boolean = false) {
        // Example: in the background, the timer call (false) is skipped, but ON_STOP's call (true)
        // still syncs.
        if (userManagerComponent.isAuthenticated && (forceInBackground || !appInBackground)) {
            shoppingListSyncAction.syncActiveList()
        }
    }

    companion object {
        private const val CART_TIMER = 30000L // 30 seconds
        private const val LIST_TIMER = 90000L // 90 seconds
        /**
         * Shared by all instances. It starts true, so no timer sync runs before the first
         * ON_START.
         */
        var appInBackground = true
    }

    interface SyncAction {
        /**
         * This retrieves the basket.
         */
        fun getBasket(startCartScheduler: Boolean)

        /**
         * Syncs the cart.
         */
        fun syncCart(forceRefresh: Boolean)

        fun syncCartIfThereIsUpdates()

        fun syncCartInBackground()
    }
}
