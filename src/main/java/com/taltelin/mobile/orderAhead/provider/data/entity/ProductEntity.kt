/*
 * Gson models of a product and of the product detail and product list replies. Prices are nullable
 * doubles. A product may carry variants, each with its own price and special price.
 */
package com.taltelin.mobile.orderAhead.provider.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A product as the order-ahead service sends it.
 */
data class ProductEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("departmentId") val departmentId: String?,
    @SerializedName("departmentGroupId") val departmentGroupId: String?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("specialPrice") val specialPrice: Double?,
    @SerializedName("maxOrderAllow") val maxOrderAllow: Int?,
    @SerializedName("outOfStock") val isOutOfStock: Boolean?,
    @SerializedName("variantGroupName") val variantGroupName: String?,
    @SerializedName("variants") val variants: List<Variant>?
) {
    /**
     * A variant is named by its id; isDefault may be null when the flag is missing.
     */
    data class Variant(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("price") val price: Double?,
        @SerializedName("specialPrice") val specialPrice: Double?,
        @SerializedName("default") val isDefault: Boolean?
    )
}

/**
 * Unlike the list reply, this reply declares the product non-null.
 */
data class ProductResponse(
    @SerializedName("product") val product: ProductEntity
)

/**
 * The products of a department, or those matching a search.
 */
data class ProductListResponse(
    @SerializedName("products") val products: List<ProductEntity>?
)
