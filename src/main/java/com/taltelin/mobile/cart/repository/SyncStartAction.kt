/*
 * Reacts to modality and sign-in changes by asking SyncTimerManager to resync the cart and the
 * shopping lists.
 */
package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import javax.inject.Inject

class SyncStartAction @Inject internal constructor(
    private val syncTimerManager: SyncTimerManager
) : ModalityChangedAction, AuthenticationChangeAction {

    /**
     * The cart sync is started before the active shopping list sync.
     */
    override suspend fun onModalityChanged(modality: Modality) {
        syncTimerManager.startCartSyncImmediately()
        syncTimerManager.syncActiveShoppingList()
    }

    override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
        // Only sign-in triggers work; sign-out does nothing here.
        if (isAuthenticated) {
            syncTimerManager.getCartBasket(true)
            syncTimerManager.syncAllListWrapper(true)
        }
    }
}
