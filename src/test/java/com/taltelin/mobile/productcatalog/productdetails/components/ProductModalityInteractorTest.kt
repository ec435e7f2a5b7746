/*
 * Checks that ProductModalityInteractor calls onCartResultFailure, and not success, when the cart
 * lookup throws. A real CartHelper and CartManager are built on the Robolectric app, with
 * collaborators whose every method throws. The single lookup used is overridden to throw
 * IOException. The executor runs each job on a new thread and joins it, and the post-execution
 * thread runs jobs inline, so the listener has been called by the time
 * getCartQuantityWithFulfillment returns.
 */
package com.taltelin.mobile.productcatalog.productdetails.components

import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.cart.domain.CartItemsForSingleProduct
import com.taltelin.mobile.cart.repository.CartDBManager
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.CartManager
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductModalityInteractorTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A collaborator the cart lookup below never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    /** The cart, whose lookup of a product fails to read. */
    private val cartHelper = object : CartHelper(
        SharedPreferencesManager(app),
        CartManager(
            CartDBManager(app), EnrichedProductFetcher(unused(), app, "", false),
            (app as HasApplicationComponent).getAppComponent().taltelinContext().getComponent(UserModalityManager::class.java),
            unused(), unused(), SyncTimerManager(unused(), unused(), unused())
        )
    ) {
        // Kotlin lets this override throw the checked IOException without declaring it, so the
        // interactor meets a checked exception from a method that does not declare one.
        override fun getCartItemsForSingleProduct(upc: String): CartItemsForSingleProduct = throw IOException("disk error")
    }

    @Test
    fun aCartLookupThatFailsToReadIsReportedAsAFailure() {
        val results = mutableListOf<String>()
        // The lookup runs on a thread of its own, as on the app's executor.
        val interactor = ProductModalityInteractor(Executor { thread { it.run() }.join() }, cartHelper, PostExecutionThread { it.run() })

        interactor.getCartQuantityWithFulfillment("0001111041700", "PICKUP", null, object : ProductModalityInteractor.ProductModalityListener {
            override fun onCartResultSuccess(cartItemsForSingleProduct: CartItemsForSingleProduct, fulfillmentType: String, specialInstructionsFromView: String?) {
                results += "success"
            }

            override fun onCartResultFailure() {
                results += "failure"
            }
        })

        // Exactly one callback, the failure.
        assertEquals(listOf("failure"), results)
    }
}
