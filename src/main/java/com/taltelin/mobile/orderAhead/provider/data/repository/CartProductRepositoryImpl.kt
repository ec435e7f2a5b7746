/*
 * Every public call takes the mutex, reads the whole cart from preferences on the IO dispatcher,
 * changes the list and writes it back with a blocking commit. Because of the mutex, two changes
 * never interleave. A missing or unreadable cart reads as empty, and the next write replaces it.
 * Row ids come from a counter kept in the same file. deleteAll removes only the cart, so ids keep
 * rising across emptied carts.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the order-ahead cart on the device, as JSON in private preferences. Each saved cart
 * product gets its own row id ([CartProductModel.dbId]), counted up from 1.
 */
@Singleton
internal class CartProductRepositoryImpl @Inject constructor(
    context: Context,
    private val gson: Gson
) : CartProductRepository {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    // Each change reads and rewrites the whole cart, so changes run one at a time.
    private val mutex = Mutex()

    override suspend fun getAll(): CartProductWrapperModel =
        mutex.withLock { CartProductWrapperModel(read()) }

    override suspend fun getAllExceptId(dbId: Long): CartProductWrapperModel =
        mutex.withLock { CartProductWrapperModel(read().filter { it.dbId != dbId }) }

    override suspend fun add(cartProductModel: CartProductModel) = mutex.withLock {
        // Any stored row with the same dbId is dropped first, so re-adding a saved product
        // replaces it and moves it to the end.
        val cartProducts = read().filterTo(ArrayList()) { it.dbId != cartProductModel.dbId }
        // A dbId of 0 marks a product never saved. With the counter at 3 it gets 4, which is set
        // on the caller's object.
        if (cartProductModel.dbId == 0L) {
            cartProductModel.dbId = nextId()
        }
        cartProducts.add(cartProductModel)
        write(cartProducts)
    }

    override suspend fun update(cartProductModel: CartProductModel) = mutex.withLock {
        // A dbId with no match leaves the list as it was, and the list is written back unchanged.
        write(read().map { if (it.dbId == cartProductModel.dbId) cartProductModel else it })
    }

    override suspend fun delete(cartProductModel: CartProductModel) = mutex.withLock {
        write(read().filter { it.dbId != cartProductModel.dbId })
    }

    override suspend fun deleteAll() = mutex.withLock {
        withContext(Dispatchers.IO) {
            preferences.edit(commit = true) { remove(KEY_CART_PRODUCTS) }
        }
    }

    private suspend fun read(): List<CartProductModel> = withContext(Dispatchers.IO) {
        preferences.getString(KEY_CART_PRODUCTS, null)?.let { json ->
            try {
                // fromJson returns null for a JSON null, and a parse error also yields null; both
                // read as an empty cart.
                gson.fromJson(json, Array<CartProductModel>::class.java)?.toList()
            } catch (e: JsonParseException) {
                null
            }
        }.orEmpty()
    }

    private suspend fun write(cartProducts: List<CartProductModel>) = withContext(Dispatchers.IO) {
        preferences.edit(commit = true) { putString(KEY_CART_PRODUCTS, gson.toJson(cartProducts)) }
    }

    private fun nextId(): Long {
        // The counter starts at 0 when missing, so the first id is 1. It is committed before the
        // id is returned.
        val id = preferences.getLong(KEY_LAST_ID, 0L) + 1
        preferences.edit(commit = true) { putLong(KEY_LAST_ID, id) }
        return id
    }

    companion object {
        private const val PREFERENCES_FILE = "order_ahead_cart"
        private const val KEY_CART_PRODUCTS = "cart_products"
        private const val KEY_LAST_ID = "last_cart_product_id"
    }
}
