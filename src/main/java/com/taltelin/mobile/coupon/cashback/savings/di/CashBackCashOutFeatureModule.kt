/*
 * Registers the cash out activity and its eight screens for Dagger Android injection. Each
 * annotated method makes Dagger generate a subcomponent and an injector factory for that type, so
 * the type can be injected at runtime without a component of its own. These subcomponents hang off
 * whichever component includes this module, so they see that component's bindings. Those include
 * the bindings from the two included modules, such as the view model map entry that
 * CashBackCashOutActivity's factory needs.
 */
package com.taltelin.mobile.coupon.cashback.savings.di

import com.taltelin.mobile.coupon.cashback.savings.view.CashBackCashOutActivity
import com.taltelin.mobile.coupon.cashback.savings.view.CashBackCashOutFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutCompleteFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutCompleteFragmentNew
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutPayPalAmountFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutPayPalEmailFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutPaypalFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutShoppersCardAmountFragment
import com.taltelin.mobile.coupon.cashback.savings.view.CashOutShoppersCardFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module to provide dependencies
 * for the Cash Back Cash OUt Activity
 */
@Module(
    includes = [
        CashBackSavingsCenterModule::class,
        CashOutModule::class
    ]
)
abstract class CashBackCashOutFeatureModule {

    /**
     * The activity's subcomponent carries ActivityScope, so any binding scoped that way is created
     * once for each activity instance that is injected.
     */
    @ContributesAndroidInjector
    @ActivityScope
    abstract fun contributesCashBackCashOutActivity(): CashBackCashOutActivity

    /**
     * Each fragment subcomponent is a sibling of the activity's, not its child, so FragmentScope
     * bindings live per fragment instance and cannot reach ActivityScope bindings.
     */
    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutCompleteFragmentNew(): CashOutCompleteFragmentNew

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutPayPalAmountFragment(): CashOutPayPalAmountFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutPayPalEmailFragment(): CashOutPayPalEmailFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutShoppersCardAmountFragment(): CashOutShoppersCardAmountFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutCompleteFragment(): CashOutCompleteFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashBackCashOutFragment(): CashBackCashOutFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutPaypalFragment(): CashOutPaypalFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributesCashOutShoppersCardFragment(): CashOutShoppersCardFragment
}
