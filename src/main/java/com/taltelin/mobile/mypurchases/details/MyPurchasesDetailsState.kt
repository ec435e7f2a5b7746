package com.taltelin.mobile.mypurchases.details

import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails

/**
 * The loading state of the order shown on the details screen.
 */
sealed class MyPurchasesDetailsState {

    object Loading : MyPurchasesDetailsState()

    data class Success(val details: PurchaseDetails) : MyPurchasesDetailsState()

    data class Failed(
        val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic
    ) : MyPurchasesDetailsState()
}
