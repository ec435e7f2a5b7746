/*
 * Builds the Retrofit implementations of the fulfillment, checkouts and wallet card interfaces
 * from the one injected Retrofit instance. Including CheckoutServiceAPIModule brings
 * CheckoutService in with this module. None of the providers is scoped, so Dagger calls them again
 * for every injection.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.checkout.config.CheckoutServiceAPIModule
import com.taltelin.mobile.checkout.payment.PaymentCardsApi
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.checkout_service.service.CheckoutApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The checkout services: order placement, the checkouts service, fulfillment (time slots, quotes
 * and promises, fulfillment options) and the wallet cards.
 */
@Module(includes = [CheckoutServiceAPIModule::class])
object CheckoutServiceModule {

    /**
     * Each provider here follows the same pattern: retrofit.create turns the annotated interface
     * into a working client that shares the injected Retrofit's base URL and converters.
     */
    @Provides
    fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)

    @Provides
    fun provideFulfillmentService(retrofit: Retrofit): FulfillmentService =
        retrofit.create(FulfillmentService::class.java)

    @Provides
    fun provideQuotesAndPromisingService(retrofit: Retrofit): QuotesAndPromisingService =
        retrofit.create(QuotesAndPromisingService::class.java)

    @Provides
    fun provideMobileFulfillmentApi(retrofit: Retrofit): MobileFulfillmentApi =
        retrofit.create(MobileFulfillmentApi::class.java)

    @Provides
    fun providePaymentCardsApi(retrofit: Retrofit): PaymentCardsApi =
        retrofit.create(PaymentCardsApi::class.java)
}
