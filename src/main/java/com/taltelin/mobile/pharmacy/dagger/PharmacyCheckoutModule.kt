/*
 * Registers the refill checkout activities and fragments with dagger-android, which generates a
 * subcomponent for each screen that injects it when it attaches. The four plain activity injectors
 * add no modules and use ActivityScope. Each fragment injector uses FragmentScope and installs
 * PharmacyBindsModule, some also PharmacyModule, so presenter contracts and the ViewModel map
 * resolve inside that fragment's own subcomponent.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListFragment
import com.taltelin.mobile.pharmacy.refillslist.RefillsOrderSummaryRetailActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RXCartSummaryActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RxCartSummaryFragment
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayAtStoreFragment
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayNowFragment
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPaymentMethodActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.pickup.RxCartCheckoutPickupLocationFragment
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderFragment
import com.taltelin.mobile.pharmacy.refillslist.ui.submit.RefillsCheckoutDialogFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The suppression silences the function-count rule; this class grows by one injector method per
 * screen.
 */
@Module
@Suppress("TooManyFunctions")
abstract class PharmacyCheckoutModule {
    /**
     * With no modules listed, this activity can only receive bindings already available from the
     * parent component.
     */
    @ContributesAndroidInjector
    @ActivityScope
    abstract fun contributeRefillsOrderSummaryRetailActivity(): RefillsOrderSummaryRetailActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun contributeRXCartSummaryActivity(): RXCartSummaryActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun contributeRefillsCheckoutReviewOrderActivity(): RefillsCheckoutReviewOrderActivity

    @ContributesAndroidInjector
    @ActivityScope
    abstract fun contributeRefillPaymentMethodActivity(): RefillPaymentMethodActivity

    /**
     * Only PharmacyBindsModule is installed, so the cart summary presenter's dependencies must
     * come from it or the parent.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class])
    @FragmentScope
    abstract fun contributeRxCartSummaryFragment(): RxCartSummaryFragment

    /**
     * PharmacyModule is added here, unlike the cart summary fragment, for bindings this presenter
     * needs beyond the binds module.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    @FragmentScope
    abstract fun contributeRxCartCheckoutPickupLocationFragment(): RxCartCheckoutPickupLocationFragment

    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    @FragmentScope
    abstract fun contributeRefillsCheckoutReviewOrderFragment(): RefillsCheckoutReviewOrderFragment

    /**
     * The one activity that installs both modules; its subcomponent is separate from
     * RefillsFromListFragment's, which installs the same modules again.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    @ActivityScope
    abstract fun contributeRefillsFromListActivity(): RefillsFromListActivity

    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    @FragmentScope
    abstract fun contributeRefillsFromListFragment(): RefillsFromListFragment

    /**
     * The dialog fragment gets only the binds module, which supplies its order dialog presenter.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class])
    @FragmentScope
    abstract fun contributeRefillsCheckoutDialogFragment(): RefillsCheckoutDialogFragment

    /**
     * Pay-at-store installs only the binds module, while pay-now below also installs
     * PharmacyModule.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class])
    @FragmentScope
    abstract fun contributeRefillPayAtStoreFragment(): RefillPayAtStoreFragment

    /**
     * Scoped bindings here live once per fragment instance, not per activity.
     */
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    @FragmentScope
    abstract fun contributeRefillPayNowFragment(): RefillPayNowFragment
}
