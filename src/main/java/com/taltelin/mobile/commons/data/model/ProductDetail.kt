package com.taltelin.mobile.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity

/**
 * Everything stored about a product for one store: its store row with the product's own details,
 * and the store-specific rows that refer to it.
 */
data class ProductDetail(
    @Embedded val productDivStore: ProductDivStoreEntity,
    @Relation(
        entity = ProductBasicDetailEntity::class,
        parentColumn = "product_upc",
        entityColumn = "upc"
    )
    val productInfo: ProductInfo,
    @Relation(parentColumn = "product_divstore_id", entityColumn = "product_divstore_id")
    val productLocations: List<ProductLocationEntity>,
    @Relation(parentColumn = "product_divstore_id", entityColumn = "product_divstore_id")
    val fulfillmentDetails: List<ProductFulfilmentDetailsEntity>,
    @Relation(parentColumn = "product_divstore_id", entityColumn = "product_divstore_id")
    val fulfillmentOptions: List<ProductFulfillmentOptionEntity>,
    @Relation(parentColumn = "product_divstore_id", entityColumn = "product_divstore_id")
    val storeAttributes: ProductStoreAttributesEntity,
    @Relation(parentColumn = "product_divstore_id", entityColumn = "product_divstore_id")
    val availabilityMessages: List<ProductAvailabilityMessageEntity>
)
