package com.taltelin.mobile.mypurchases.common.model

/**
 * The outcome of a purchase action's network call.
 */
sealed class MyPurchasesNetworkState {

    object Success : MyPurchasesNetworkState()

    /**
     * @property error The message to show for the failure
     */
    data class Failed(
        val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic
    ) : MyPurchasesNetworkState()
}
