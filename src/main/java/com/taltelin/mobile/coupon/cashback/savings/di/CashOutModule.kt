/*
 * Adds CashBackCashOutViewModel to the ViewModel map under its own class, so an injected
 * ViewModelProvider.Factory can build it.
 */
package com.taltelin.mobile.coupon.cashback.savings.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Routes CashBackCashOutViewModel to ViewModel class
 */
@Module
abstract class CashOutModule {
    /**
     * A second IntoMap entry with this key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CashBackCashOutViewModel::class)
    internal abstract fun bindCashBackCashOutViewModel(
        cashBackCashOutViewModel: CashBackCashOutViewModel
    ): ViewModel
}
