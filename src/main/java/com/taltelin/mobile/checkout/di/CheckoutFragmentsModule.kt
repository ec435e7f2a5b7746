/*
 * Declares Dagger-generated injector subcomponents for the scheduling step's quote fragments, its
 * quote items sheet and one order-method dialog. CheckoutFeatureModule installs this module on the
 * checkout activity's injector, so each fragment subcomponent is a child of the activity's and can
 * resolve the checkout view model bindings.
 */
package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.ui.ordermethod.InstacartAdditionalDetailsDialog
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AndroidInjectors of the scheduling step's fragments and dialogs.
 */
@Module
abstract class CheckoutFragmentsModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeliveryQuotesFragment(): DeliveryQuotesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePickupQuotesFragment(): PickupQuotesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeShippingQuoteItemsFragment(): QuoteItemsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInstacartAdditionalDetailsDialog(): InstacartAdditionalDetailsDialog
}
