/*
 * Limits the component of a check-item event to two parcelable singletons, each wrapping one
 * ComponentName, so the choice can be passed in a Parcel.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class CheckItemComponentName(
    val value: ComponentName
) : Parcelable {
    @Parcelize
    object ListDetails : CheckItemComponentName(ComponentName.ListDetails)

    @Parcelize
    object WayfinderListDetails : CheckItemComponentName(ComponentName.WayfinderListDetails)
}
