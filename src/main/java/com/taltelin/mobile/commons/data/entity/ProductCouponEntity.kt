/*
 * Room table of product coupons keyed on coupon id and product UPC together, so the same coupon id
 * can have one row per product. Each row hangs off the product's basic detail row by UPC and is
 * deleted with it through the cascading foreign key. product_upc is indexed for that link.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The most relevant coupon of a product, with the number of coupons the product has.
 */
@Entity(
    tableName = "product_coupon",
    primaryKeys = ["coupon_id", "product_upc"],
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
 * Several properties differ from their column names, for example shortDescription in description,
 * expirationDateWithoutTimestamp in expiration_date and savings in saving. Queries must therefore
 * use the column names. The expiration date is kept as text and redemptionsAllowed as a string,
 * with no parsing here.
 */
data class ProductCouponEntity(
    @ColumnInfo(name = "coupon_id") val couponId: String,
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @ColumnInfo(name = "description") val shortDescription: String?,
    @ColumnInfo(name = "is_special_coupon") val isSpecialCoupon: Boolean,
    @ColumnInfo(name = "filter_tag_description") val filterTagDescription: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "requirement_description") val requirementDescription: String?,
    @ColumnInfo(name = "expiration_date") val expirationDateWithoutTimestamp: String?,
    @ColumnInfo(name = "coupons_count") val couponsCount: Int,
    @ColumnInfo(name = "is_clicklist_coupon") val isClickListCoupon: Boolean,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "brand_name") val brandName: String?,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "saving") val savings: Double?,
    @ColumnInfo(name = "requirement_quantity") val requirementQuantity: Int?,
    @ColumnInfo(name = "redemption_allowed") val redemptionsAllowed: String?
)
