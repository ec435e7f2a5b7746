package com.taltelin.mobile.substitutions.models

import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel

/**
 * What the action screen shows of the ordered item under review. Setting [accepted] records the
 * customer's choice in the view model.
 */
class ActionableViewData(
    private val viewModel: SubstitutionsViewModel,
    val orderedItemUPC: String,
    val orderedItemName: String,
    val defaultItemQuantity: Int,
    val defaultFulfilledQuantity: Int,
    val orderedItemImageUrl: String,
    val possibleSubstitutions: List<ActionableSubstitution>,
    val currentSubNumber: String,
    val totalSubCount: String,
    val isLastSub: Boolean,
    markedAsAccepted: Boolean
) {
    var accepted: Boolean = markedAsAccepted
        set(value) {
            field = value
            viewModel.markAccepted(orderedItemUPC, value)
        }

    val description: String
        get() = orderedItemName
    val orderedQuantity: Int
        get() = defaultItemQuantity
    val fulfilledQuantity: Int
        get() = defaultFulfilledQuantity
    val imageUri: String
        get() = orderedItemImageUrl
    val substitutions: List<ActionableSubstitution>?
        get() = possibleSubstitutions
    val pageIndex: String
        get() = currentSubNumber
    val pageIndexFullCount: String
        get() = totalSubCount

    /** None of the ordered quantity could be filled with the ordered product. */
    val outOfStock: Boolean
        get() = defaultFulfilledQuantity == 0
}
