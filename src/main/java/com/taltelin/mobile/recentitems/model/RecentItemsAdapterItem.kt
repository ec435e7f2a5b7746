package com.taltelin.mobile.recentitems.model

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * A row of the recent items list: the advertisement at its top, or one of the products.
 */
sealed class RecentItemsAdapterItem {
    object Advertisement : RecentItemsAdapterItem()

    data class Product(val product: CartProduct) : RecentItemsAdapterItem()
}
