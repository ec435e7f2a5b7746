/*
 * Builds quote and promise requests for the quotes-and-promising service and runs them as
 * synchronous calls on the IO dispatcher. getQuotes checks that a location or a checkout address
 * is given, then hands off to quoteServiceCall, which turns each cart item into a request item and
 * a product entry and sends them with a locale wrapper. createPromise sends only the chosen quote
 * option ids. Both return the nested payload of a successful response, and null for an
 * unsuccessful status, a missing body or an IOException.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.LocaleWrapper
import com.taltelin.mobile.checkout.domain.PromiseRequest
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.domain.QuoteProductInCart
import com.taltelin.mobile.checkout.domain.QuoteProductWrapper
import com.taltelin.mobile.checkout.domain.QuoteRequest
import com.taltelin.mobile.checkout.domain.QuoteRequestItem
import com.taltelin.mobile.checkout.domain.Quotes
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.checkout_service.domain.Promise
import com.taltelin.mobile.modality.ModalityType
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor that calls quotes and promises using QuotesAndPromisingService.
 */
class QuoteAndPromisingServiceManager @Inject constructor(
    private val quotesAndPromisingService: QuotesAndPromisingService
) {
    suspend fun createPromise(
        quoteOptionIds: List<String>,
        modalityType: ModalityType
    ): Promise? {
        // execute() blocks the thread, so the call is moved to Dispatchers.IO to keep the caller's
        // thread free.
        return withContext(Dispatchers.IO) {
            try {
                // takeIf turns any unsuccessful HTTP status into null, so callers get null both
                // for server errors and for network failures caught below.
                quotesAndPromisingService.createPromise(
                    promiseRequest = PromiseRequest(quoteOptionIds = quoteOptionIds),
                    modalityType = modalityType
                ).execute()
                    ?.takeIf { it.isSuccessful }
                    ?.body()
                    ?.data
                    ?.promises
            } catch (ioException: IOException) {
                // Silently fall through to return null
                null
            }
        }
    }

    suspend fun getQuotes(
        location: Location?,
        checkoutAddress: QuoteAddressContract?,
        shippingCartItems: List<CartItem>,
        modalityType: ModalityType,
    ): Quotes? {
        // This check runs before the dispatcher switch, so the exception is thrown on the caller's
        // thread; one of the two is enough, and if both are given both go into the LocaleWrapper.
        if (location == null && checkoutAddress == null) {
            throw IllegalStateException("Must pass an Address or a Location to get quotes")
        }
        return withContext(Dispatchers.IO) {
            quoteServiceCall(
                location,
                checkoutAddress,
                shippingCartItems,
                modalityType
            )
        }
    }

    private fun quoteServiceCall(
        location: Location?,
        checkoutAddress: QuoteAddressContract?,
        shippingCartItems: List<CartItem>,
        modalityType: ModalityType
    ): Quotes? {
        val items = ArrayList<QuoteRequestItem>()
        val products = ArrayList<QuoteProductInCart>()
        // Each cart item adds exactly one entry to items and one to products in the same order, so
        // the two lists stay index-aligned; an empty cart still sends a request with two empty
        // lists.
        shippingCartItems.forEach { product ->
            items.add(
                QuoteRequestItem(
                    upc = product.upc,
                    productId = product.retailerProductId,
                    productWrapper = QuoteProductWrapper(
                        isAlcohol = product.isAlcohol,
                        hazardous = product.hazardous,
                        isHeatSensitive = product.isHeatSensitive,
                        packageHeight = product.packageHeight,
                        packageWidth = product.packageWidth,
                        packageLength = product.packageLength,
                        isProp65 = product.isProp65,
                        averageWeightPerUnit = product.averageWeightPerUnit
                    )
                )
            )
            // The offer id comes from the first fulfillment detail of SHIP modality, whatever
            // modalityType was passed in, and is null when no such detail exists.
            val cartQuoteProduct = QuoteProductInCart(
                upc = product.upc,
                sellerOfferId = product.fulfillmentDetails
                    .firstOrNull { it.isOfModality(ModalityType.SHIP) }
                    ?.sellerInfo?.offerId,
                quantity = product.cartQuantity
            )
            products.add(cartQuoteProduct)
        }

        val wrapper = LocaleWrapper(
            address = checkoutAddress,
            location = location
        )

        val quoteRequest = QuoteRequest(wrapper, items, products)

        // Only IOException is mapped to null here; any other exception propagates to the caller of
        // getQuotes.
        return try {
            quotesAndPromisingService.getQuotes(
                quoteRequest = quoteRequest,
                modalityType = modalityType
            ).execute()
                ?.takeIf { it.isSuccessful }
                ?.body()
                ?.data
                ?.quotes
        } catch (e: IOException) {
            // If we cannot connect to the quotes/promises service, return null.
            null
        }
    }
}
