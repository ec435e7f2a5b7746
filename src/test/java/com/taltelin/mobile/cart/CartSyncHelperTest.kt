/*
 * Tests CartSyncHelper over a real content provider. CartProvider is the app's
 * ApplicationContentProvider with only the cart and cart item schemas on an in-memory database,
 * and it is registered under a test authority before the helper is built. Items are written either
 * through updateCartCache, which takes a server basket, or straight into the provider with a
 * syncAction that marks a local change. getCartSyncRequest reads the stored rows back and sorts
 * them into new, updated and removed items, and updateCartCacheOnModifySync settles the modifiable
 * basket. Basket ids land in the preferences that CartUtils reads.
 */
package com.taltelin.mobile.cart

import android.content.Context
import android.content.pm.ProviderInfo
import android.os.SystemClock
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.service.CartSyncHelper
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.CartSQLSchema
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class CartSyncHelperTest {

    /** The app's content provider with just the cart tables, on an in-memory database. */
    class CartProvider : ApplicationContentProvider() {
        /**
         * A null database name gives SQLite an in-memory database, so the tables exist only for
         * this provider instance.
         */
        override fun getDatabaseName(): String? = null
        override fun getSQLSchemas(): List<SQLSchema> = listOf(CartSQLSchema(), CartItemSQLSchema())
        /**
         * This throws if it is called, because the authority is supplied in the ProviderInfo at
         * creation instead.
         */
        override fun getAuthorityResId(): Int = error("the authority comes from the provider info")
        override fun onDatabaseUpgrade() = Unit
        /**
         * Only the application context and the preferences are provided. The component lookups
         * throw, so any use of them by the cart tables would fail the test.
         */
        override fun getTaltelinContext(): TaltelinContext = object : TaltelinContext {
            override fun getParentContext(): TaltelinContext? = null
            override fun getBanner(): TaltelinBanner? = null
            override fun getApplicationContext(): Context = context!!
            override fun getPreferencesManager(): TaltelinPreferencesManager = SharedPreferencesManager(context!!)
            override fun getComponentManager(): TaltelinComponentManager = error("not used by the cart tables")
            override fun <T : TaltelinComponent> getComponent(componentClass: Class<T>): T = error("not used by the cart tables")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(app)

    /**
     * Initializers run in declaration order, so the provider is registered before helper is
     * created below and its resolver calls reach it.
     */
    init {
        Robolectric.buildContentProvider(CartProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.taltelin.mobile.test.cart" })
    }

    private val helper = CartSyncHelper(preferences, app.contentResolver)

    /**
     * syncAction defaults to 0, the state the modify-sync test expects for synced rows, and itemId
     * defaults to null, meaning no server id.
     */
    private fun item(upc: String, fulfillment: String, quantity: Int, action: Int = 0, id: String? = null) =
        CartItem(upc, "", quantity, "2026-12-01", fulfillment).apply {
            syncAction = action
            itemId = id
        }

    /**
     * The server basket carries basket id b-1, which the first test reads back, and the given
     * items.
     */
    private fun serverBasket(vararg items: CartItem) = CartSyncResponse("p-1", "b-1", "My cart", "e-1", items.toList())

    /**
     * The row is inserted through the provider and bypasses updateCartCache, so it keeps the
     * syncAction it was given.
     */
    private fun addLocally(item: CartItem, basket: BasketType = BasketType.FULFILLABLE) {
        app.contentResolver.insert(CartItemSQLSchema.buildBasketItemsUriByType(basket), item.toContentValues())
    }

    @Test
    fun theServersBasketReplacesTheCachedOneAndLeavesNothingToSync() {
        // The first server basket holds 111 with id old, and the second call must replace it
        // rather than merge with it.
        helper.updateCartCache(serverBasket(item("111", "CURBSIDE", 5, id = "old")))

        val upcs = helper.updateCartCache(
            serverBasket(item("111", "CURBSIDE", 2, id = "i-1"), item("222", "HOME_DELIVERY", 1, id = "i-2"))
        )

        // updateCartCache returns the UPCs of the items it stored, in basket order.
        assertEquals(listOf("111", "222"), upcs)
        assertEquals("b-1", CartUtils.getBasketId(BasketType.FULFILLABLE, preferences))
        val pending = helper.getCartSyncRequest("test")
        // Rows from a server basket are not pending, so all three lists are empty.
        assertEquals(0, pending.newItems.size + pending.updatedItems.size + pending.removedItems.size)
    }

    @Test
    fun localChangesAreSortedIntoNewUpdatedAndRemovedItems() {
        helper.updateCartCache(serverBasket(item("000", "CURBSIDE", 1, id = "i-0")))
        // Action 1 with an id is an update to an item the server knows.
        addLocally(item("111", "CURBSIDE", 3, action = 1, id = "i-1").apply { specialInstructions = "ripe 🍌 please!" })
        addLocally(item("222", "CURBSIDE", 1, action = 2))
        addLocally(item("333", "CURBSIDE", 1, action = 1)) // an update the server never saw
        addLocally(item("444", "HOME_DELIVERY", 0, action = 1, id = "i-4")) // set to zero
        addLocally(item("555", "CURBSIDE", 2, action = 3, id = "i-5"))

        val request = helper.getCartSyncRequest("test")

        // Traced: 222 (action 2) and 333 (action 1 without an id) are new, while 000 from the
        // server appears in no list.
        assertEquals(listOf("222", "333"), request.newItems.map { it.upc!! }.sorted())
        assertEquals(listOf("111"), request.updatedItems.map { it.upc })
        // The sent instructions lose the emoji and the exclamation mark but keep both spaces
        // around the emoji.
        assertEquals("ripe  please", request.updatedItems[0].specialInstructions)
        // 444 (quantity 0, action 1) and 555 (action 3) are removals. 444 is reported with
        // quantity 1, and 555 keeps its 2.
        assertEquals(
            listOf("444" to 1, "555" to 2),
            request.removedItems.map { it.upc to it.quantity }.sortedBy { it.first }
        )
        // A removal keeps the item's fulfillment as its itemType.
        assertEquals("HOME_DELIVERY", request.removedItems.first { it.upc == "444" }.itemType)
    }

    @Test
    @Config(instrumentedPackages = ["com.taltelin.mobile.cart.domain"]) // the cart item reads Robolectric's clock
    fun aChangeSyncedJustAfterMidnightIsSentWithHour00() {
        // Robolectric's clock is set to half past midnight UTC, and the expected actionedTime must
        // show hour 00, not 12 or 24.
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-17T00:30:00Z").toEpochMilli())
        helper.updateCartCache(serverBasket())
        addLocally(item("111", "CURBSIDE", 1, action = 2))

        assertEquals("2026-12-17T00:30:00+0000", helper.getCartSyncRequest("test").newItems.single().actionedTime)
    }

    @Test
    fun aModifySyncMarksTheOrdersChangesSyncedAndDropsItsRemovals() {
        // The modifiable basket is filled and synced apart from the fulfillable one.
        helper.updateCartCache(serverBasket(), BasketType.MODIFIABLE)
        addLocally(item("111", "CURBSIDE", 3, action = 1, id = "i-1"), BasketType.MODIFIABLE)
        addLocally(item("222", "CURBSIDE", 1, action = 2), BasketType.MODIFIABLE)
        addLocally(item("333", "CURBSIDE", 1, action = 3, id = "i-3"), BasketType.MODIFIABLE)

        // Afterwards 111 (was 1) and 222 (was 2) remain with action 0, and 333 (was 3) is gone.
        helper.updateCartCacheOnModifySync()

        // Reads back every remaining row of the modifiable basket through the provider, and use
        // closes the cursor.
        val left = app.contentResolver.query(
            CartItemSQLSchema.buildBasketItemsUriByType(BasketType.MODIFIABLE), null, null, null, null
        )!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) CartItem.READER.readFromCursor(cursor) as CartItem else null }
                .map { it.upc to it.syncAction }.toList()
        }
        assertEquals(listOf("111" to 0, "222" to 0), left.sortedBy { it.first })
    }
}
