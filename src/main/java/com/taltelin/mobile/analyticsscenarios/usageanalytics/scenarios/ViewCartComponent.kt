package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * The components the cart can be opened from. Parcelable, so it can be handed to the cart screen
 * in its Intent.
 */
sealed class ViewCartComponent(val value: ComponentName) : Parcelable {

    @Parcelize
    object OrderComplete : ViewCartComponent(ComponentName.OrderComplete)

    @Parcelize
    object OrderError : ViewCartComponent(ComponentName.OrderError)

    @Parcelize
    object UnavailableItems : ViewCartComponent(ComponentName.UnavailableItems)
}
