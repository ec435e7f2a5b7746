/*
 * Defines a Room table of product family-tree rows. Each row links by product_upc to the upc of a
 * ProductBasicDetailEntity, and the fields of its three embedded objects become columns of this
 * same table.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE deletes these rows together with their parent product row, so no family-tree row
 * outlives its product.
 */
@Entity(
    tableName = "product_family_tree",
    foreignKeys = [
        ForeignKey(
            entity = ProductBasicDetailEntity::class,
            parentColumns = arrayOf("upc"),
            childColumns = arrayOf("product_upc"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
data class ProductFamilyTreeEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @Embedded val productFamilyTreePrimaryDepartment: FamilyTreePrimaryDepartmentEntity,
    @Embedded val productFamilyTreeCommodityEntityEntity: FamilyTreeCommodityEntity,
    @Embedded val familyTreeSubCommodityEntity: FamilyTreeSubCommodityEntity
)
