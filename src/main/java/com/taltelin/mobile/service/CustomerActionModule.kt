package com.taltelin.mobile.service

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.cart.repository.SyncStartAction
import com.taltelin.mobile.modality.ModalityChangedAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Work that follows the customer's own changes, for the application component: the actions that
 * run when the customer signs in or out and when they switch store or modality. Each action joins
 * the set its dispatcher injects (AuthenticationViewModel / SignOutViewModel for sign-in changes,
 * UserModalityManager for modality changes).
 */
@Module
interface CustomerActionModule {

    /**
     * The cart and shopping lists sync again after a modality change and after signing in.
     */
    @Binds
    @IntoSet
    fun bindSyncStartModalityAction(action: SyncStartAction): ModalityChangedAction

    @Binds
    @IntoSet
    fun bindSyncStartAuthenticationAction(action: SyncStartAction): AuthenticationChangeAction
}
