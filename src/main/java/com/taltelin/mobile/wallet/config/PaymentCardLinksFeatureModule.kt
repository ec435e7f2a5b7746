/*
 * Lets Dagger's Android injection inject the payment card links activity and its fragment, each
 * through its own subcomponent. Only the fragment's subcomponent also installs
 * PaymentCardLinksModule.
 */
package com.taltelin.mobile.wallet.config

import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.wallet.ui.PaymentCardLinksActivity
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injects the screen of the banner's own payment cards.
 */
@Module
abstract class PaymentCardLinksFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePaymentCardLinksActivity(): PaymentCardLinksActivity

    /**
     * The view model binding from PaymentCardLinksModule lives in this fragment subcomponent, not
     * in the activity's sibling one.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PaymentCardLinksModule::class])
    abstract fun contributePaymentCardLinksFragment(): PaymentCardLinksFragment
}
