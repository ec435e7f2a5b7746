/*
 * Models the two kinds of active order widget as a sealed hierarchy, so a when over WidgetData can
 * cover order widgets and in-store reservation widgets exhaustively.
 */
package com.taltelin.mobile.mypurchases.activeorders.model

import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType

sealed class WidgetData {

    data class OrderWidgetData(
        val state: OrderWidgetState,
        val purchaseType: PurchaseType,
        val displayTime: String,
        val displayLocation: String?,
        val details: PurchaseDetails
    ) : WidgetData() {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied
         * instance gets back this no-op default.
         */
        var onOrderDetailsClicked: () -> Unit = {}
    }

    data class InStoreWidgetData(
        val state: OrderWidgetState,
        val reservation: InStoreReservation,
        val purchaseType: PurchaseType,
        val vanityName: String,
        val displayDate: String,
        val displayTime: String,
    ) : WidgetData()
}
