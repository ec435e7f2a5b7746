/*
 * Puts the wallet screen's three view models into the class-keyed view model map and supplies
 * WalletApi. This module shares its simple name with the WalletModule of the config package, so
 * the import at each component decides which of the two is installed.
 */
package com.taltelin.mobile.wallet.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.wallet.service.WalletApi
import com.taltelin.mobile.wallet.ui.WalletViewModel
import com.taltelin.mobile.wallet.ui.listcard.ListCardViewModel
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * The bindings of the wallet screen: its view models and the wallet service.
 */
@Module
abstract class WalletModule {

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListCardViewModel::class)
    abstract fun bindListCardViewModel(viewModel: ListCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectCardViewModel::class)
    abstract fun bindSelectCardViewModel(viewModel: SelectCardViewModel): ViewModel

    companion object {
        /**
         * Lives in the companion because an abstract module cannot be instantiated to call it. It
         * has no scope, so every injection calls retrofit.create and gets a new proxy.
         */
        @Provides
        fun provideWalletApi(retrofit: Retrofit): WalletApi = retrofit.create(WalletApi::class.java)
    }
}
