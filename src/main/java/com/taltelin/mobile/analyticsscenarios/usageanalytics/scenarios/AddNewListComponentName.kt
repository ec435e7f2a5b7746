/*
 * Lists the three screens that can start creating a new list, each bound to one ComponentName
 * exposed as value. No case carries data, so each is a Parcelable singleton object.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class AddNewListComponentName(val value: ComponentName) : Parcelable {

    @Parcelize
    object ManageLists: AddNewListComponentName(ComponentName.ManageLists)

    @Parcelize
    object ListDetails: AddNewListComponentName(ComponentName.ListDetails)

    @Parcelize
    object WayfinderPickYourList: AddNewListComponentName(ComponentName.WayfinderPickYourList)
}
