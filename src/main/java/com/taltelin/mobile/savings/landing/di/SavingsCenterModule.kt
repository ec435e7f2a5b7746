package com.taltelin.mobile.savings.landing.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.savings.balance.di.SavingsBalanceModule
import com.taltelin.mobile.savings.cashout.di.CashOutModule
import com.taltelin.mobile.savings.landing.vm.SavingsCenterViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts the Savings Center view model into the class-keyed view model map, and brings the cash back
 * balance and cash out services to the application's savings view models.
 */
@Module(includes = [SavingsBalanceModule::class, CashOutModule::class])
abstract class SavingsCenterModule {

    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterViewModel::class)
    abstract fun bindSavingsCenterViewModel(viewModel: SavingsCenterViewModel): ViewModel
}
