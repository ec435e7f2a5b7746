/*
 * Stores one row per modality of a product in one store. Each row hangs off the product's store
 * row through product_divstore_id, so deleting that row, or the product it cascades from, removes
 * these rows too. The prices, seller and display tag are embedded objects whose fields become
 * columns of this table.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.taltelin.mobile.commons.data.model.DisplayTagInformation
import com.taltelin.mobile.commons.data.model.ProductPrice
import com.taltelin.mobile.commons.data.model.SellerInformation

/**
 * Prices, quantity limits and inventory of a product for one modality in one store.
 *
 * @property modalityType the fulfillment value of the modality (see ModalityType.getValue).
 */
@Entity(
    tableName = "product_fulfillment_detail",
    foreignKeys = [
        ForeignKey(
            entity = ProductDivStoreEntity::class,
            parentColumns = arrayOf("product_divstore_id"),
            childColumns = arrayOf("product_divstore_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * An id of 0 lets Room assign a new one on insert. productDivStoreId is indexed because it is the
 * foreign key and the column ProductDetail relates on. The promo_ and regular_ prefixes keep the
 * two ProductPrice column sets apart, e.g. promo_price and regular_price. When every column of an
 * embedded object is null, Room reads it back as null.
 */
data class ProductFulfilmentDetailsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_divstore_id", index = true) val productDivStoreId: String,
    @ColumnInfo(name = "modality_type") val modalityType: String?,
    @ColumnInfo(name = "min_order_quantity") val minOrderQuantity: Int,
    @ColumnInfo(name = "max_order_quantity") val maxOrderQuantity: Int,
    @ColumnInfo(name = "inventory_level_quantity") val inventoryLevelQuantity: String?,
    @ColumnInfo(name = "inventory_level_message") val inventoryLevelMessage: String?,
    @ColumnInfo(name = "unavailable_reason_message") val unavailableReasonMessage: String?,
    @ColumnInfo(name = "groupMaxQtyLimitText") val groupMaxQtyLimitText: String?,
    @ColumnInfo(name = "offerText") val offerText: String?,
    @ColumnInfo(name = "displayTemplate") val displayTemplate: String?,
    @Embedded(prefix = "seller_info_") val sellerInformation: SellerInformation?,
    @Embedded(prefix = "display_tag_info_") val displayTagInformation: DisplayTagInformation?,
    @Embedded(prefix = "promo_") val promoPrice: ProductPrice?,
    @Embedded(prefix = "regular_") val regularPrice: ProductPrice?
)
