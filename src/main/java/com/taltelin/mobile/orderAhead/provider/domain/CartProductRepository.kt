package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel

/**
 * The order-ahead cart kept on the device.
 */
interface CartProductRepository {

    suspend fun getAll(): CartProductWrapperModel

    /**
     * The cart without the row [dbId].
     */
    suspend fun getAllExceptId(dbId: Long): CartProductWrapperModel

    /**
     * Saves the cart product: a product without a row gets a new one, otherwise its row is
     * replaced.
     */
    suspend fun add(cartProductModel: CartProductModel)

    suspend fun update(cartProductModel: CartProductModel)

    suspend fun delete(cartProductModel: CartProductModel)

    suspend fun deleteAll()
}
