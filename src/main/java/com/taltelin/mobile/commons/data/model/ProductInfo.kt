/*
 * Room result type that bundles one product's basic-detail row with its child rows from five other
 * tables, all linked by the product's upc.
 */
package com.taltelin.mobile.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity
import com.taltelin.mobile.commons.data.entity.ProductImageEntity
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity

/**
 * Room fills each relation with a separate query that matches product_upc to the embedded row's
 * upc. List relations come back empty when nothing matches, while the coupon and monetization
 * fields get one matching row or null.
 */
data class ProductInfo(
    @Embedded val productBasicDetail: ProductBasicDetailEntity,

    @Relation(
        parentColumn = "upc",
        entityColumn = "product_upc")
    val productImages: List<ProductImageEntity>,

    @Relation(
        parentColumn = "upc",
        entityColumn = "product_upc")
    val couponDetails: ProductCouponEntity?,

    @Relation(
        parentColumn = "upc",
        entityColumn = "product_upc")
    val monetization: ProductMonetizationDetailEntity?,

    @Relation(
        parentColumn = "upc",
        entityColumn = "product_upc")
    val taxonomies: List<ProductTaxonomyEntity> = listOf(),

    @Relation(
        parentColumn = "upc",
        entityColumn = "product_upc")
    val familyTrees: List<ProductFamilyTreeEntity> = listOf()
)
