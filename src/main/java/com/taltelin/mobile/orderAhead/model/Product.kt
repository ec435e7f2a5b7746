/*
 * Holds a product as the order-ahead screens use it and converts it to and from the domain
 * ProductModel. The model's category object and optional variant group are flattened here into
 * categoryId, variantGroupName and variants. They are rebuilt when converting back.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantGroupModel
import kotlinx.android.parcel.Parcelize

/**
 * A product of an order-ahead department.
 *
 * @property specialPrice the sale price; null when not on sale.
 * @property maxOrderAllow the most one order may hold; 0 when the store sets no limit.
 */
@Parcelize
data class Product(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val departmentId: String,
    val departmentGroupId: String?,
    val categoryId: String,
    val price: Double,
    val specialPrice: Double?,
    val maxOrderAllow: Int,
    val isOutOfStock: Boolean,
    val variantGroupName: String? = null,
    val variants: List<ProductVariant> = emptyList()
) : Parcelable {

    /**
     * The price the customer pays: the special price when there is one.
     */
    val effectivePrice: Double
        get() = specialPrice ?: price

    /**
     * Only the category id is carried into CategoryModel. A product with no variants gets a null
     * variant group even if variantGroupName is set. When variants exist but the name is null, an
     * empty name is used.
     */
    fun toModel() = ProductModel(
        id = id,
        name = name,
        description = description,
        imageUrl = imageUrl,
        departmentId = departmentId,
        departmentGroupId = departmentGroupId,
        categoryModel = CategoryModel(id = categoryId),
        price = price,
        specialPrice = specialPrice,
        maxOrderAllow = maxOrderAllow,
        isOutOfStock = isOutOfStock,
        variantGroup = variants.takeIf { it.isNotEmpty() }?.let { list ->
            VariantGroupModel(name = variantGroupName.orEmpty(), variants = list.map { it.toModel() })
        }
    )

    companion object {
        // A missing variant group gives a null name and an empty variant list, the same shape that
        // toModel turns back into a null group.
        fun from(model: ProductModel) = Product(
            id = model.id,
            name = model.name,
            description = model.description,
            imageUrl = model.imageUrl,
            departmentId = model.departmentId,
            departmentGroupId = model.departmentGroupId,
            categoryId = model.categoryModel.id,
            price = model.price,
            specialPrice = model.specialPrice,
            maxOrderAllow = model.maxOrderAllow,
            isOutOfStock = model.isOutOfStock,
            variantGroupName = model.variantGroup?.name,
            variants = model.variantGroup?.variants.orEmpty().map { ProductVariant.from(it) }
        )
    }
}
