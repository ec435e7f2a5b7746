package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * Reports when a list item reaches the limit of substitution communications for its modality.
 */
interface SubComAction {
    fun sendSubComLimitAnalytics(product: ShoppingListItem, modalityType: ModalityType)
}
