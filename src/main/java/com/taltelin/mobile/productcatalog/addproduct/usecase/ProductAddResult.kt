package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.mobile.modality.ModalityType

/**
 * The result of a product add operation.
 *
 * @property performedAction the action which was performed against the product.
 * @property initialAdd whether or not this add action was the initial add of a product.
 * @property modalityType type of modality the product operation adds with.
 * @property quantityDelta quantity change to add or subtract from an item.
 *
 */
data class ProductAddResult(
    val performedAction: ItemAction,
    val initialAdd: Boolean,
    val modalityType: ModalityType,
    val quantityDelta: Int = 1
)
