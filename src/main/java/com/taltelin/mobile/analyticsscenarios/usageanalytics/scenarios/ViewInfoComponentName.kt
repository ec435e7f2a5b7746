/*
 * Limits the components a view-info event can report to two singletons, each wrapping its
 * ComponentName, and Parcelize lets the choice travel in an Android Parcel.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class ViewInfoComponentName(val value: ComponentName) : Parcelable {
    @Parcelize
    object ProductDetails : ViewInfoComponentName(ComponentName.ProductDetails)

    @Parcelize
    object OptupInsights : ViewInfoComponentName(ComponentName.OptupInsights)
}
