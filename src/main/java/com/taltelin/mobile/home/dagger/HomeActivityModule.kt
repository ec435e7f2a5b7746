/*
 * Registers the home screen's view models so they can be looked up by class, and pulls in the
 * purchase-network and eSpot bindings through `includes`. Each `@Binds @IntoMap` method adds its
 * concrete view model to a map multibinding of `ViewModel` under the key given by `@ViewModelKey`.
 * Any component that installs this module gets all five entries, the included modules' bindings
 * and the two-factor dialog injector together.
 */
package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.di.ESpotModule
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogViewModel
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogViewModel
import com.taltelin.mobile.home.quicklinks.QuickLinksViewModel
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.krogerpay.ui.twofactor.TwoFactorModalDialogFragment
import com.taltelin.mobile.krogerpay.viewmodel.TwoFactorModalViewModel
import com.taltelin.mobile.mypurchases.common.di.MyPurchasesNetworkModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module for
 * [com.taltelin.mobile.home.HomeActivity] for
 * injecting it's needed view models.
 */
@Module(
    includes = [
        MyPurchasesNetworkModule::class,
        ESpotModule::class
    ]
)
interface HomeActivityModule {
    /**
     * The parameter type must itself be injectable; Dagger hands that instance back as a plain
     * `ViewModel` in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeActivityViewModel::class)
    public fun bindHomeActivityViewModel(viewModel: HomeActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TwoFactorModalViewModel::class)
    fun bindTwoFactorModalViewModel(viewModel: TwoFactorModalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuickLinksViewModel::class)
    fun bindQuickLinksViewModel(viewModel: QuickLinksViewModel): ViewModel

    /**
     * Generates a child subcomponent for the dialog fragment beneath whichever component installs
     * this module, so the fragment sees that component's bindings, including the view model map.
     */
    @ContributesAndroidInjector
    fun contributeTaltelinPayTwoFactorDialogFragment(): TwoFactorModalDialogFragment

    @Binds
    @IntoMap
    @ViewModelKey(ModalityAwarenessDialogViewModel::class)
    fun bindModalityAwarenessDialogViewModel(viewModel: ModalityAwarenessDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultedModalityDialogViewModel::class)
    fun bindDefaultedModalityDialogViewModel(viewModel: DefaultedModalityDialogViewModel): ViewModel
}
