/*
 * Room result pairing a yellow-tag row with its product detail.
 */
package com.taltelin.mobile.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity

/**
 * The relation queries ProductDivStoreEntity's table on product_divstore_id and builds
 * ProductDetail from the matching row.
 */
data class YellowTagProduct(
    @Embedded
    val yellowTagEntity: YellowTagEntity,

    @Relation(entity = ProductDivStoreEntity::class,
        parentColumn = "product_divstore_id",
        entityColumn = "product_divstore_id")
    val productDetail: ProductDetail
)
