/*
 * Limits the components that can label an order submission to four singleton cases, each wrapping
 * the matching ComponentName in value. Because the class is sealed, when expressions over it can
 * be exhaustive. Because it is Parcelable, it can pass through Android bundles, with @Parcelize on
 * each object generating the parceling code.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class SubmitOrderComponent(val value: ComponentName) : Parcelable {
    @Parcelize
    object CheckoutStep3 : SubmitOrderComponent(ComponentName.CheckoutStep3)

    @Parcelize
    object ScanBagGoCheckout : SubmitOrderComponent(ComponentName.ScanBagGoCheckout)

    @Parcelize
    object CheckoutStep3OrderAheadFresh : SubmitOrderComponent(ComponentName.CheckoutStep3OrderAheadFresh)

    @Parcelize
    object OrderAheadRecentOrders : SubmitOrderComponent(ComponentName.OrderAheadRecentOrders)
}
