package com.taltelin.mobile.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity

/**
 * A favorite with the stored details of its product, when they are cached for the store.
 */
data class FavoritesProduct(
    @Embedded val favorite: FavoritesEntity?,
    @Relation(
        entity = ProductDivStoreEntity::class,
        parentColumn = "product_divstore_id",
        entityColumn = "product_divstore_id"
    )
    val productDetail: ProductDetail?
)
