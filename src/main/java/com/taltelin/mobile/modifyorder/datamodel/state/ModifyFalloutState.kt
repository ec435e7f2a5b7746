package com.taltelin.mobile.modifyorder.datamodel.state

import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper

/**
 * Loading of the items of the modified order that became unavailable.
 */
sealed class ModifyFalloutState {
    object Loading : ModifyFalloutState()

    data class ItemsRetrieved(val items: List<ModifyFalloutItemWrapper>) : ModifyFalloutState()

    object Error : ModifyFalloutState()
}
