package com.taltelin.mobile.coupon.cashback.savings.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The cash back of the savings center, whose view model the cash out screens share for the
 * balance.
 */
@Module
abstract class CashBackSavingsCenterModule {

    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterCashBackViewModel::class)
    internal abstract fun bindSavingsCenterCashBackViewModel(
        viewModel: SavingsCenterCashBackViewModel
    ): ViewModel
}
