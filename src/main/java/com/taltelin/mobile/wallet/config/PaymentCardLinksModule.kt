/*
 * Adds PaymentCardLinksViewModel to the class-keyed map of ViewModel bindings that the graph's
 * view model factory can draw from.
 */
package com.taltelin.mobile.wallet.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view model of the banner's payment card links.
 */
@Module
abstract class PaymentCardLinksModule {

    /**
     * This is a binding, not a provider: whatever binding the graph has for
     * PaymentCardLinksViewModel supplies the instance stored under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentCardLinksViewModel::class)
    abstract fun bindPaymentCardLinksViewModel(viewModel: PaymentCardLinksViewModel): ViewModel
}
