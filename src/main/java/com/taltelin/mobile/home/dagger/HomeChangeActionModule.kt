/*
 * Adds home actions to two set multibindings, so code that injects those sets runs every
 * contributed action when login or modality changes.
 */
package com.taltelin.mobile.home.dagger

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsRefreshAction
import com.taltelin.mobile.home.clicklist.ReservationCheckAction
import com.taltelin.mobile.home.login.LoginChangeAction
import com.taltelin.mobile.modality.ModalityChangedAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Module for providing collections for actions
 * for home components that change login or modality.
 */
@Module
interface HomeChangeActionModule {

    @Binds
    @IntoSet
    fun bindLoginChangeAction(action: LoginChangeAction): AuthenticationChangeAction

    /**
     * Both this and the next binding feed the same `ModalityChangedAction` set, so a modality
     * change reaches both actions.
     */
    @Binds
    @IntoSet
    fun bindReservationCheckAction(action: ReservationCheckAction): ModalityChangedAction

    @Binds
    @IntoSet
    fun bindWeeklyAdRefreshAction(action: WeeklyAdsRefreshAction): ModalityChangedAction
}
