/*
 * Looks up the cart entries for one UPC on a background executor and reports the outcome to a
 * listener through the PostExecutionThread. The fulfillment type and special instructions play no
 * part in the lookup; they are handed back unchanged with a success result. An IOException leads
 * to the failure callback instead.
 */
package com.taltelin.mobile.productcatalog.productdetails.components

import com.taltelin.mobile.cart.domain.CartItemsForSingleProduct
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.service.PostExecutionThread
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * This class is responsible for interacting with the product modality (online & instore).
 */
class ProductModalityInteractor @Inject
constructor(
    private val executor: Executor,
    internal val cartHelper: CartHelper,
    internal val mainThread: PostExecutionThread
) {

    interface ProductModalityListener {
        fun onCartResultSuccess(
            cartItemsForSingleProduct: CartItemsForSingleProduct,
            fulfillmentType: String,
            specialInstructionsFromView: String?
        )

        fun onCartResultFailure()
    }

    fun getCartQuantityWithFulfillment(
        upc: String,
        fulfillmentType: String,
        specialInstructionsFromView: String?,
        productModalityListener: ProductModalityListener
    ) {
        // The cartHelper lookup runs on the injected executor so it does not block the caller.
        // Both callbacks are posted through mainThread, so listeners receive them on that thread.
        executor.execute {
            try {
                // Look up the cart items off the main thread, then report back on it
                val cartItemsForSingleProduct = cartHelper.getCartItemsForSingleProduct(upc)
                mainThread.post {
                    productModalityListener.onCartResultSuccess(
                        cartItemsForSingleProduct,
                        fulfillmentType,
                        specialInstructionsFromView
                    )
                }
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception ends the task without
                // either callback firing.
                mainThread.post { productModalityListener.onCartResultFailure() }
            }
        }
    }
}
