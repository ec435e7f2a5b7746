/*
 * Lists the screens that can start an add-all-to-cart action. Each case is fixed to one
 * ComponentName passed to the sealed base as value, and @Parcelize makes every case Parcelable so
 * it can travel in a Bundle or Intent.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class AddAllToCartComponentName(val value: ComponentName) : Parcelable {

    /**
     * The only case that carries data: the order's id travels alongside the OrderDetails component
     * name, so each order gives a distinct value.
     */
    @Parcelize
    data class OrderDetails(val orderId: String): AddAllToCartComponentName(ComponentName.OrderDetails)

    @Parcelize
    object ListDetails : AddAllToCartComponentName(ComponentName.ListDetails)

    @Parcelize
    object Regulars : AddAllToCartComponentName(ComponentName.Regulars)

    @Parcelize
    object ProductDetails : AddAllToCartComponentName(ComponentName.ProductDetails)

    @Parcelize
    object InternalSearch : AddAllToCartComponentName(ComponentName.InternalSearch)
}
