/*
 * Checks CartUtils totals and basket ids. The helpers build an EnrichedProduct with one
 * FulfillmentDetail per modality, each holding a promo price and a regular price, and a CartItem
 * set to one modality and quantity. The totals tests show each line priced at its modality's promo
 * when that is set and unexpired, and otherwise at the regular price, with the sum cut to cents.
 * The last test reads a separate stored basket id for each BasketType.
 */
package com.taltelin.mobile.cart

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartUtilsTest {

    /**
     * Only the value and the expiry vary, and the same value fills both numeric arguments.
     */
    private fun price(value: Double, expires: Date? = null) = Price(value, value, "$$value", null, expires)

    private fun product(vararg details: FulfillmentDetail) = EnrichedProduct().apply {
        upc = "0001111041700"
        fulfillmentDetails = details.toList()
    }

    private fun item(product: EnrichedProduct, modality: ModalityType, quantity: Int) =
        CartItem(product, modality.value).apply { setCartQuantity(quantity) }

    @Test
    fun cartEstimateAddsEachLineAtItsOwnModalityPriceAndCutsToCents() {
        val milk = product(
            FulfillmentDetail(ModalityType.PICKUP, price(1.999), price(2.50), 1, 10),
            FulfillmentDetail(ModalityType.DELIVERY, null, price(3.00), 1, 10)
        )
        // The same product appears twice, once per modality, so each line must pick its own
        // detail.
        val cart = listOf(item(milk, ModalityType.PICKUP, 3), item(milk, ModalityType.DELIVERY, 2))

        // 3 x 1.999 (pickup promo) + 2 x 3.00 (delivery regular) = 11.997
        assertEquals("$11.99", CartUtils.getCartEstimatedPrice(cart))
        // 11.997 is cut to 11.99, not rounded to 12.00.
        assertEquals(11.99, CartUtils.getCartEstimatedTotal(cart), 0.0)
        assertEquals(5, CartUtils.getCartQuantity(cart))
        // The map overload sums quantities across every list: 3 + 2 = 5.
        assertEquals(
            5,
            CartUtils.getCartQuantity(mapOf("a" to arrayListOf(cart[0]), "b" to arrayListOf(cart[1])))
        )
        // A null cart gives $0.00.
        assertEquals("$0.00", CartUtils.getCartEstimatedPrice(null))
    }

    @Test
    fun expiredPromoFallsBackToTheRegularPrice() {
        // The expiry is one minute in the past, so the promo has already expired when the test
        // runs.
        val expired = Date(System.currentTimeMillis() - 60_000)
        val bread = product(FulfillmentDetail(ModalityType.PICKUP, price(1.00, expired), price(2.25), 1, 10))

        // 2 x 2.25 regular = 4.50, where the expired 1.00 promo would have given 2.00.
        assertEquals("$4.50", CartUtils.getCartEstimatedPrice(listOf(item(bread, ModalityType.PICKUP, 2))))
    }

    @Test
    fun eachBasketTypeReadsItsOwnStoredId() {
        val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
        // Before anything is stored, the id reads as an empty string.
        assertEquals("", CartUtils.getBasketId(BasketType.FULFILLABLE, preferences))

        // Each BasketType has its own preference key, so the two stored ids do not overwrite each
        // other.
        preferences.setString(CartUtils.FULFILLABLE_BASKET_ID, "basket-1")
        preferences.setString(CartUtils.MODIFIABLE_BASKET_ID, "order-7")

        assertEquals("basket-1", CartUtils.getBasketId(BasketType.FULFILLABLE, preferences))
        assertEquals("order-7", CartUtils.getBasketId(BasketType.MODIFIABLE, preferences))
    }
}
