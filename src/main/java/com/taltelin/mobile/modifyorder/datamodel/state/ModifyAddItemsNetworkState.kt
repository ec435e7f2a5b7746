package com.taltelin.mobile.modifyorder.datamodel.state

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Loading of the products offered for adding to the modified order.
 */
sealed class ModifyAddItemsNetworkState {
    object Loading : ModifyAddItemsNetworkState()

    data class Success(val items: List<CartProduct>) : ModifyAddItemsNetworkState()

    object Failure : ModifyAddItemsNetworkState()
}
