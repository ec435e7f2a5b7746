/*
 * Room entity tying a product's commodity, department and sub-commodity to its UPC, flattening
 * each embedded object's fields into columns of one product_taxonomy row; id is generated on
 * insert when left at 0.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a ProductBasicDetailEntity row also deletes every taxonomy row whose product_upc
 * matches its upc.
 */
@Entity(
    tableName = "product_taxonomy",
    foreignKeys = [
        ForeignKey(
            entity = ProductBasicDetailEntity::class,
            parentColumns = arrayOf("upc"), childColumns = arrayOf("product_upc"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ProductTaxonomyEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @Embedded val productCommodity: ProductCommodityEntity,
    @Embedded val productDepartment: ProductDepartmentEntity,
    @Embedded val productSubCommodity: ProductSubCommodityEntity
)
