package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Basic product details stored in the basic_product_detail table, keyed by UPC.
 */
@Entity(tableName = "basic_product_detail")
data class ProductBasicDetailEntity(
    @ColumnInfo(name = "upc")
    @PrimaryKey
    val upc: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "sell_on_clickList")
    val sellOnClickList: Boolean = false,
    @ColumnInfo(name = "country_of_origin")
    val countryOfOrigin: String?,
    @ColumnInfo(name = "sold_by")
    val soldBy: String?,
    @ColumnInfo(name = "requires_unit_sizing")
    val requiresUnitSizing: Boolean = false,
    @ColumnInfo(name = "below_min_adv_price")
    val belowMinAdvPrice: Boolean = false,
    @ColumnInfo(name = "age_restricted")
    val ageRestricted: Boolean = false,
    @ColumnInfo(name = "alcohol_flag")
    val alcoholFlag: Boolean = false,
    @ColumnInfo(name = "ebt_flag")
    val ebtFlag: Boolean = false,
    @ColumnInfo(name = "prop65")
    val prop65: Boolean = false,
    @ColumnInfo(name = "tax_group_code")
    val taxGroupCode: String?,
    @ColumnInfo(name = "category_name")
    val categoryName: String?,
    @ColumnInfo(name = "category_id")
    val categoryId: Int,
    @ColumnInfo(name = "size_unit")
    val sizeUnit: String?,
    @ColumnInfo(name = "size_display")
    val sizeDisplay: String?,
    @ColumnInfo(name = "thumbnail_url")
    val thumbnailUrl: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "average_weight_per_unit")
    val averageWeightPerUnit: String?,
    @ColumnInfo(name = "hazardous")
    val hazardous: String?,
    @ColumnInfo(name = "heat_sensitive")
    val heatSensitive: Boolean,
    @ColumnInfo(name = "package_height")
    val packageHeight: String?,
    @ColumnInfo(name = "package_width")
    val packageWidth: String?,
    @ColumnInfo(name = "package_length")
    val packageLength: String?
)
