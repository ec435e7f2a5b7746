package com.taltelin.mobile.substitutions.models

/**
 * A product row of the confirmation list: an ordered product, or ([isSub]) a product replacing
 * it.
 */
data class ConfirmationProductRow(
    val orderedItemUPC: String,
    val orderedItemName: String,
    val orderedItemImageUrl: String,
    val isSub: Boolean,
    val orderedQuantity: Int,
    val fulfilledQuantity: Int,
    val substitutedQuantity: Int
) : ConfirmationItem() {
    val isSubstitution: Boolean
        get() = isSub
    val description: String
        get() = orderedItemName
    val imageUri: String
        get() = orderedItemImageUrl
    val quantitySubbed: Int
        get() = substitutedQuantity
    val quantityRequested: Int
        get() = orderedQuantity
    val quantityFulfilled: Int
        get() = fulfilledQuantity
}
