package com.taltelin.mobile.util.syncmanager

/**
 * Starts syncing the shopping lists with the service; [SyncTimerManager] calls it on its timer.
 */
interface ShoppingListSyncAction {

    /**
     * Syncs every list.
     *
     * @param scheduledActiveListSync the sync was scheduled, not asked for by the user
     * @param forceActiveListSync sync the active list even when it is not due
     * @param shouldClearList clear the local lists before storing what the service returns
     */
    fun syncAllLists(scheduledActiveListSync: Boolean, forceActiveListSync: Boolean, shouldClearList: Boolean)

    /**
     * Syncs the active list only.
     */
    fun syncActiveList()
}
