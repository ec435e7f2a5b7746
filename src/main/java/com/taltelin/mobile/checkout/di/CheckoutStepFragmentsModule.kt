/*
 * Gives each checkout-step fragment and bottom sheet its own Dagger-generated injector
 * subcomponent, and every one is marked @FragmentScope. CheckoutFeatureModule installs this module
 * on the checkout activity's injector, together with CheckoutFragmentsModule and
 * CheckoutViewModelModule, so all these subcomponents are children of the activity's and share its
 * bindings. Both fragment modules add to one map of injector factories keyed by fragment class.
 * Listing the same fragment type in both would give a duplicate key and fail the Dagger build.
 */
package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.tipping.TippingBottomSheetFragment
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteFragment
import com.taltelin.mobile.checkout.ui.ordermethod.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.ui.ordermethod.ThirdPartyAuthorizationCaptureFragment
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderFragment
import com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview.OrderReviewFragment
import com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview.PaymentReviewFragment
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoFragment
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.checkout.ui.schedule.SchedulingFragment
import com.taltelin.mobile.checkout.ui.schedule.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments of the checkout's steps (scheduling, cart review, unavailable items, price
 * changes, order review, order complete), installed in the checkout activity's component so that
 * they get the checkout's view models.
 */
@Module
abstract class CheckoutStepFragmentsModule {

    /**
     * The scheduling step's fragment is bound here, but the delivery and pickup quote fragments
     * and the quote items sheet are bound in CheckoutFragmentsModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSchedulingFragment(): SchedulingFragment

    /**
     * The tip selection sheet comes from the tipping package, not the scheduling one.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTippingBottomSheetFragment(): TippingBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeShippingQuotesFragment(): ShippingQuotesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeContactInfoFragment(): ContactInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePickupFeeFragment(): PickupFeeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFeesAndLocationFragment(): FeesAndLocationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTimeSlotsFragment(): TimeSlotsFragment

    /**
     * The date-of-birth and third-party authorization screens of the ordermethod package; that
     * package's extra-details dialog is bound in CheckoutFragmentsModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDateOfBirthCaptureFragment(): DateOfBirthCaptureFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeThirdPartyAuthorizationCaptureFragment(): ThirdPartyAuthorizationCaptureFragment

    /**
     * The steps after scheduling, in CheckoutStep order: cart review, unavailable items, price
     * change, then order placement.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCartReviewFragment(): CartReviewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeItemFalloutFragment(): ItemFalloutFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckoutPriceChangeFragment(): CheckoutPriceChangeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePlaceOrderFragment(): PlaceOrderFragment

    /**
     * The order summary, payment summary and promo parts of the orderreview package, alongside
     * PlaceOrderFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOrderReviewFragment(): OrderReviewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentReviewFragment(): PaymentReviewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePromoFragment(): PromoFragment

    /**
     * The bottom sheet of the itemwarningsandreview package.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeItemWarningAndReviewBottomSheetFragment(): ItemWarningAndReviewBottomSheetFragment

    /**
     * The final step, matching ORDER_COMPLETE in CheckoutStep.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOrderCompleteFragment(): OrderCompleteFragment

    /**
     * The item resolution screen; its view model is bound with the others in
     * CheckoutViewModelModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNewItemResolutionFragment(): NewItemResolutionFragment
}
