package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.ui.navigation.BadgeStrategy

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [BadgeStrategy] implementation for the cart badge: the number of items in the cart to be
 * ordered, with the same cut-offs as the shopping list badge.
 */
class CartBadgeStrategy @Inject constructor(
    private val cartHelper: CartHelper,
    private val context: Context
) : BadgeStrategy {

    /**
     * The total quantity of the items in the cart, over every modality; read on the IO dispatcher.
     */
    internal suspend fun cartItemCount(): Int =
        withContext(Dispatchers.IO) {
            cartHelper.getCartQuantitiesSynchronous(BasketType.FULFILLABLE, null)
        }

    override suspend fun getText(): String {
        val count = cartItemCount()
        return if (count > MAX_SHOWN_COUNT) {
            context.getString(R.string.cart_quantity_more_than_999)
        } else {
            count.coerceAtLeast(0).toString()
        }
    }

    override suspend fun getContentDescription(): String {
        val count = cartItemCount().coerceAtLeast(0)
        return if (count > MAX_SHOWN_COUNT) {
            context.getString(R.string.cart_quantity_description_more_than_999)
        } else {
            context.resources.getQuantityString(R.plurals.cart_quantity_description, count, count)
        }
    }

    /**
     * The badge is shown at all times, including when the cart is empty.
     */
    override fun isShown(): Boolean = true

    private companion object {
        const val MAX_SHOWN_COUNT = 999
    }
}
