package com.taltelin.mobile.instorereservation.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.view.InStoreReservationNotificationFragment
import com.taltelin.mobile.instorereservation.view.ReservationFragment
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The in-store reservation screens shown inside other activities (the reservation alert, the
 * reservation window and the cancel dialog) and their view model. Installed by every activity
 * that shows them.
 */
@Module
abstract class InStoreReservationFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeInStoreReservationNotificationFragment(): InStoreReservationNotificationFragment

    @ContributesAndroidInjector
    abstract fun contributeReservationFragment(): ReservationFragment

    @ContributesAndroidInjector
    abstract fun contributeCancelReservationDialogFragment(): CancelReservationDialogFragment

    @Binds
    @IntoMap
    @ViewModelKey(InStoreReservationViewModel::class)
    abstract fun bindInStoreReservationViewModel(viewModel: InStoreReservationViewModel): ViewModel
}
