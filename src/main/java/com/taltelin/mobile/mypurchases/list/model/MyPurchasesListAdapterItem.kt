package com.taltelin.mobile.mypurchases.list.model

import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.OrderSummary

/**
 * Items that may be displayed in the "My Purchases" list.
 */
sealed class MyPurchasesListAdapterItem {

    /**
     * Used for displaying a section header.
     *
     * @property displayRes The string resource ID to be used in the header.
     */
    data class Header(@StringRes val displayRes: Int) : MyPurchasesListAdapterItem()

    /**
     * Used for displaying an item for a pending uncompleted order.
     *
     * @property order The order to be displayed.
     */
    data class PendingOrder(val order: WidgetData.OrderWidgetData) : MyPurchasesListAdapterItem()

    /**
     * Used for displaying an item for a past completed order.
     *
     * @property order The order needed to display item data.
     */
    data class PastOrder(val order: OrderSummary) : MyPurchasesListAdapterItem()

    /**
     * Used for displaying an advertisement.
     */
    object Advertisement : MyPurchasesListAdapterItem()
}
