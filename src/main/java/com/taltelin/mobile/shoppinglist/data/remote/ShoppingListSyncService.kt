/*
 * Runs shopping-list sync work as a queued background job and picks the kind of sync from an
 * action extra on the intent. The companion builds the two kinds of intent and enqueues them, and
 * onCreate injects dependencies before any work is handled. The active-list action syncs that
 * list's items and reports the result through a local broadcast. The multi-list action reads its
 * flags and an optional Messenger from the intent and hands them to ShoppingListSyncMergeService.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taltelin.mobile.service.ServiceResult
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import dagger.android.AndroidInjection
import java.util.HashSet
import javax.inject.Inject

class ShoppingListSyncService : SafeJobIntentService() {

    @Inject
    lateinit var shoppingListRepository: ShoppingListRepository

    @Inject
    lateinit var shoppingListItemSyncService: ShoppingListItemSyncService

    @Inject
    lateinit var shoppingListSyncService: ShoppingListSyncMergeService

    /**
     * These extra keys and action values are shared by the intent builders and onHandleWork, so a
     * key has to change in both places together.
     */
    companion object {
        private const val LOG_TAG = "ShoppingListSyncIntentService"
        private const val ACTION_TYPE = "shoppingListActionType"
        private const val ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS = "syncShoppingListItems"
        private const val ACTION_SYNC_MULTI_SHOPPING_LISTS = "syncMultiShoppingLists"
        private const val ARG_SCHEDULE_ACTIVE_LIST_SYNC = "ARG_SCHEDULE_ACTIVE_LIST_SYNC"
        private const val ARG_FORCE_ACTIVE_LIST_SYNC = "ARG_FORCE_ACTIVE_LIST_SYNC"
        private const val MESSENGER = "messenger"
        private const val ARG_SHOULD_CLEAR_LIST = "ARG_SHOULD_CLEAR_LIST"

        /**
         * Returns intent that will trigger sync for the active shopping list.
         */
        fun buildSyncActiveShoppingListIntent(context: Context): Intent {
            return Intent(context, ShoppingListSyncService::class.java)
                .putExtra(ACTION_TYPE, ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS)
        }

        /**
         * Returns intent that will trigger sync for multiple shopping lists.
         */
        fun buildSyncMultipleShoppingListsIntent(
            context: Context,
            handler: Handler?,
            scheduleActiveListSync: Boolean,
            forceActiveListSync: Boolean,
            shouldClearList: Boolean
        ): Intent {
            return Intent(context, ShoppingListSyncService::class.java).apply {
                // The Messenger extra is added only when a handler is passed; otherwise
                // onHandleWork reads null and the merge runs without sending a reply.
                handler?.let {
                    putExtra(MESSENGER, Messenger(handler))
                }
                putExtra(ARG_SCHEDULE_ACTIVE_LIST_SYNC, scheduleActiveListSync)
                putExtra(ARG_FORCE_ACTIVE_LIST_SYNC, forceActiveListSync)
                putExtra(ACTION_TYPE, ACTION_SYNC_MULTI_SHOPPING_LISTS)
                putExtra(ARG_SHOULD_CLEAR_LIST, shouldClearList)
            }
        }

        fun enqueueWork(context: Context, work: Intent) {
            // JobIntentService expects the same job id for every enqueue of a given service class,
            // so this id has to stay the same across calls.
            JobIntentService.enqueueWork(context, ShoppingListSyncService::class.java, 91001, work)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to run here, before onHandleWork, because the lateinit fields would throw
        // when first read.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // An intent with a missing or unknown action matches neither branch and is dropped without
        // any work or reply.
        when (intent.getStringExtra(ACTION_TYPE)) {
            ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS -> {
                val activeShoppingList = shoppingListRepository.activeList
                Log.v(LOG_TAG, "onhandleIntent is processing a sync request for shoppingListId < " +
                        activeShoppingList.shoppingListId + " > ")
                syncShoppingList(activeShoppingList)
            }
            ACTION_SYNC_MULTI_SHOPPING_LISTS -> {
                Log.v(LOG_TAG, "onhandleIntent is processing a sync request for list of shopping lists")
                // Missing flags default to false, so a multi-list intent without them only merges,
                // with no clearing and no active-list sync.
                val scheduleActiveListSync = intent.getBooleanExtra(ARG_SCHEDULE_ACTIVE_LIST_SYNC, false)
                val forceActiveListSync = intent.getBooleanExtra(ARG_FORCE_ACTIVE_LIST_SYNC, false)
                val shouldClearList = intent.getBooleanExtra(ARG_SHOULD_CLEAR_LIST, false)
                val messenger = intent.getParcelableExtra<Messenger>(MESSENGER)
                shoppingListSyncService.syncAllShoppingList(
                    messenger, scheduleActiveListSync, forceActiveListSync, shouldClearList)
            }
        }
    }

    /**
     * Syncs a specific shopping list
     */
    private fun syncShoppingList(shoppingList: ShoppingList) {
        // The response is built first so the finally block broadcasts it both on success and on
        // ApplicationException; any other exception still broadcasts it, without a result extra,
        // before propagating.
        val response = Intent("com.taltelin.mobile.shoppinglist.SYNC_COMPLETE")
        try {
            processSyncResultMessages(shoppingListItemSyncService.syncShoppingList(shoppingList, true), response)
        } catch (ae: ApplicationException) {
            Log.e(LOG_TAG, "Error while performing sync", ae)
            response.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
            response.putExtra("ERROR", ae.messageToDisplay)
        } finally {
            val localBroadcastMgr = LocalBroadcastManager.getInstance(this)
            localBroadcastMgr.sendBroadcast(response)
        }
    }

    private fun processSyncResultMessages(result: ShoppingListSync?, i: Intent) {
        var hasError = false
        // A set keeps each distinct error once; for example, three failed items that share one
        // error give a one-element set.
        val errors = HashSet<Any>()
        // A null result or a null results list leaves hasError false, so the intent is marked
        // SUCCESS.
        if (result?.results != null) {
            for (itemSyncResult in result.results) {
                hasError = hasError or itemSyncResult.isError
                if (itemSyncResult.isError) {
                    errors.add(itemSyncResult.error)
                }
            }
        }

        if (hasError) {
            i.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
            // The ERROR text is the set's toString plus a trailing space, for example "[e1, e2] ".
            i.putExtra("ERROR", "$errors ")
        } else {
            i.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.SUCCESS)
        }
    }
}
