package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
import kotlinx.android.parcel.Parcelize

/**
 * One choice of a product that comes in several (a cake's size or flavor), with its own price.
 */
@Parcelize
data class ProductVariant(
    val id: String,
    val name: String,
    val price: Double,
    val specialPrice: Double?,
    val isDefault: Boolean
) : Parcelable {

    val effectivePrice: Double
        get() = specialPrice ?: price

    fun toModel() = VariantModel(id = id, name = name, price = price, specialPrice = specialPrice, isDefault = isDefault)

    companion object {
        fun from(model: VariantModel) = ProductVariant(model.id, model.name, model.price, model.specialPrice, model.isDefault)
    }
}
