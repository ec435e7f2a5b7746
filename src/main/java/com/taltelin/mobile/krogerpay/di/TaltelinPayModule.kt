/*
 * Wires the pay flow into the pay screen's subcomponent in three parts: fragment injectors,
 * ViewModel map entries, and a provider for the payments web service. Each fragment listed gets a
 * fragment-scoped child subcomponent. The view model entries merge with the fuel pay ones into a
 * single map keyed by class, which the injected factory reads when a fragment asks for a view
 * model. Dagger rejects duplicate map keys, so a class bound in both modules would fail the build.
 */
package com.taltelin.mobile.krogerpay.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.krogerpay.service.TaltelinPayService
import com.taltelin.mobile.krogerpay.ui.benefits.TaltelinPayBenefitsFragment
import com.taltelin.mobile.krogerpay.ui.login.TaltelinPayLoginFragment
import com.taltelin.mobile.krogerpay.ui.payment.PaymentSelectionSheetFragment
import com.taltelin.mobile.krogerpay.ui.payment.QRcodeDialogFragment
import com.taltelin.mobile.krogerpay.ui.payment.TaltelinPayPaymentFragment
import com.taltelin.mobile.krogerpay.ui.pin.TaltelinPayPinEntryFragment
import com.taltelin.mobile.krogerpay.ui.twofactor.TwoFactorModalDialogFragment
import com.taltelin.mobile.krogerpay.viewmodel.FraudViewModel
import com.taltelin.mobile.krogerpay.viewmodel.PaymentsViewModel
import com.taltelin.mobile.krogerpay.viewmodel.PinEntryViewModel
import com.taltelin.mobile.krogerpay.viewmodel.TaltelinPayLoginViewModel
import com.taltelin.mobile.krogerpay.viewmodel.TaltelinPayViewModel
import com.taltelin.mobile.krogerpay.viewmodel.TwoFactorModalViewModel
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import retrofit2.Retrofit

/**
 * The pay flow's screens (sign-in, PIN, payment code, benefits and their dialogs), its view
 * models and the payments service, installed in the pay screen's subcomponent.
 */
@Module
abstract class TaltelinPayModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTaltelinPayLoginFragment(): TaltelinPayLoginFragment

    /**
     * The opt-in only silences the experimental coroutine API warning for this declaration; it
     * changes no binding.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTaltelinPayPinEntryFragment(): TaltelinPayPinEntryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTaltelinPayPaymentFragment(): TaltelinPayPaymentFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTaltelinPayBenefitsFragment(): TaltelinPayBenefitsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentSelectionSheetFragment(): PaymentSelectionSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeQRcodeDialogFragment(): QRcodeDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTwoFactorModalDialogFragment(): TwoFactorModalDialogFragment

    /**
     * Keyed by class: when a fragment asks the factory for TaltelinPayViewModel, it gets an
     * instance built through that class's injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaltelinPayViewModel::class)
    abstract fun bindTaltelinPayViewModel(viewModel: TaltelinPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaltelinPayLoginViewModel::class)
    abstract fun bindTaltelinPayLoginViewModel(viewModel: TaltelinPayLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PinEntryViewModel::class)
    abstract fun bindPinEntryViewModel(viewModel: PinEntryViewModel): ViewModel

    /**
     * The benefits page asks for PaymentsViewModel through activityViewModels, so one instance
     * lives as long as the pay screen.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentsViewModel::class)
    abstract fun bindPaymentsViewModel(viewModel: PaymentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FraudViewModel::class)
    abstract fun bindFraudViewModel(viewModel: FraudViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TwoFactorModalViewModel::class)
    abstract fun bindTwoFactorModalViewModel(viewModel: TwoFactorModalViewModel): ViewModel

    /**
     * The provider sits in a companion object because an abstract module has no instance for
     * Dagger to call a Provides method on; the companion makes it callable statically.
     */
    companion object {
        /**
         * Unscoped, so each injection gets a new Retrofit-created client.
         */
        @Provides
        fun provideTaltelinPayService(retrofit: Retrofit): TaltelinPayService =
            retrofit.create(TaltelinPayService::class.java)
    }
}
