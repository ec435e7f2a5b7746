/*
 * Adds each checkout view model to a Dagger multibound map keyed by its class, so a factory can
 * look one up by the class it is asked for. CheckoutFeatureModule installs this module on the
 * checkout activity's injector, so the map lives in the activity component and every fragment
 * subcomponent below it can see it. Each @Binds needs the view model class itself to be
 * injectable, through an @Inject constructor or another binding. None of these bindings has a
 * scope, so Dagger builds a new instance on every request. The companion object adds one plain
 * @Provides method for a Retrofit service.
 */
package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionViewModel
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import dagger.Provides
import retrofit2.Retrofit
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.controller.CheckoutViewModel
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutViewModel
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewViewModel
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteViewModel
import com.taltelin.mobile.checkout.ui.ordermethod.DateOfBirthCaptureViewModel
import com.taltelin.mobile.checkout.ui.ordermethod.ThirdPartyAuthorizationCaptureViewModel
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderViewModel
import com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview.PaymentReviewViewModel
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoViewModel
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.checkout.ui.schedule.SchedulingViewModel
import com.taltelin.mobile.checkout.ui.schedule.contactinfo.ContactInfoViewModel
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesViewModel
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsViewModel
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesViewModel
import com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview.OrderReviewViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models of the checkout screens, for the view model factory of the checkout activity
 * and its fragments.
 */
@Module
internal abstract class CheckoutViewModelModule {

    /**
     * The activity-wide view model sits in the same map as the step view models. Whether fragments
     * share one instance depends on which owner's ViewModelStore they ask, not on this binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CheckoutViewModel::class)
    abstract fun bindCheckoutViewModel(viewModel: CheckoutViewModel): ViewModel

    /**
     * The scheduling view models: one per quote list, plus the quote items sheet and the contact
     * form.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SchedulingViewModel::class)
    abstract fun bindSchedulingViewModel(viewModel: SchedulingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickupQuotesViewModel::class)
    abstract fun bindPickupQuotesViewModel(viewModel: PickupQuotesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryQuotesViewModel::class)
    abstract fun bindDeliveryQuotesViewModel(viewModel: DeliveryQuotesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShippingQuotesViewModel::class)
    abstract fun bindShippingQuotesViewModel(viewModel: ShippingQuotesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuoteItemsViewModel::class)
    abstract fun bindQuoteItemsViewModel(viewModel: QuoteItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactInfoViewModel::class)
    abstract fun bindContactInfoViewModel(viewModel: ContactInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DateOfBirthCaptureViewModel::class)
    abstract fun bindDateOfBirthCaptureViewModel(viewModel: DateOfBirthCaptureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThirdPartyAuthorizationCaptureViewModel::class)
    abstract fun bindThirdPartyAuthorizationCaptureViewModel(
        viewModel: ThirdPartyAuthorizationCaptureViewModel
    ): ViewModel

    /**
     * The step view models in CheckoutStep order: cart review, item fallout, price change, place
     * order.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CartReviewViewModel::class)
    abstract fun bindCartReviewViewModel(viewModel: CartReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemFalloutViewModel::class)
    abstract fun bindItemFalloutViewModel(viewModel: ItemFalloutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutPriceChangeViewModel::class)
    abstract fun bindCheckoutPriceChangeViewModel(viewModel: CheckoutPriceChangeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlaceOrderViewModel::class)
    abstract fun bindPlaceOrderViewModel(viewModel: PlaceOrderViewModel): ViewModel

    /**
     * The order summary, payment summary and promo view models of the order review step.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OrderReviewViewModel::class)
    abstract fun bindOrderReviewViewModel(viewModel: OrderReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentReviewViewModel::class)
    abstract fun bindPaymentReviewViewModel(viewModel: PaymentReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoViewModel::class)
    abstract fun bindPromoViewModel(viewModel: PromoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemWarningAndReviewViewModel::class)
    abstract fun bindItemWarningAndReviewViewModel(viewModel: ItemWarningAndReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderCompleteViewModel::class)
    abstract fun bindOrderCompleteViewModel(viewModel: OrderCompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewItemResolutionViewModel::class)
    abstract fun bindNewItemResolutionViewModel(viewModel: NewItemResolutionViewModel): ViewModel

    companion object {
        /**
         * The product recommendations service, where the find-new-item step looks for items
         * similar to an unavailable one.
         */
        @Provides
        fun provideProductDetailsCarouselService(retrofit: Retrofit): ProductDetailsCarouselService =
            retrofit.create(ProductDetailsCarouselService::class.java)
    }
}
