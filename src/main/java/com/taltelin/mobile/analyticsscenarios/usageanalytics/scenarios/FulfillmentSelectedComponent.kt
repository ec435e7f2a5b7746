/*
 * Lists the components a fulfillment selection can be reported from, each carrying its component
 * name, as Parcelable values that can be passed in Android Bundles.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * The components a fulfillment can be selected from.
 */
sealed class FulfillmentSelectedComponent(val value: ComponentName) : Parcelable {

    @Parcelize
    object CheckoutStep1 : FulfillmentSelectedComponent(ComponentName.CheckoutStep1)
}
