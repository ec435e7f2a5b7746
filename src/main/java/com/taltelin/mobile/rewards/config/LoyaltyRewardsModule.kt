/*
 * Registers the loyalty rewards view model in the multibound view model map, keyed by its class,
 * and generates dagger-android subcomponents so the rewards activity and each of its fragments can
 * be injected. The activity's subcomponent carries ActivityScope, each fragment's FragmentScope.
 */
package com.taltelin.mobile.rewards.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.rewards.ui.AboutRewardsFragment
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsViewModel
import com.taltelin.mobile.rewards.ui.MainRewardsFragment
import com.taltelin.mobile.rewards.ui.MonthRewardsDetailFragment
import com.taltelin.mobile.rewards.ui.TransactionDetailsFragment
import com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment
import com.taltelin.mobile.rewards.ui.WelcomeRewardsFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injectors of the loyalty rewards screens, and their shared view model.
 */
@Module
abstract class LoyaltyRewardsModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoyaltyRewardsViewModel::class)
    abstract fun bindLoyaltyRewardsViewModel(viewModel: LoyaltyRewardsViewModel): ViewModel

    /**
     * Each ContributesAndroidInjector method generates one subcomponent; a screen injected through
     * dagger-android without such a method fails at run time with no injector factory bound.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLoyaltyRewardsActivity(): LoyaltyRewardsActivity

    /**
     * FragmentScope ties scoped bindings to this fragment's subcomponent rather than to the
     * activity's.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeWelcomeRewardsFragment(): WelcomeRewardsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMainRewardsFragment(): MainRewardsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAboutRewardsFragment(): AboutRewardsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMonthRewardsDetailFragment(): MonthRewardsDetailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeViewAllTransactionsFragment(): ViewAllTransactionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTransactionDetailsFragment(): TransactionDetailsFragment
}
