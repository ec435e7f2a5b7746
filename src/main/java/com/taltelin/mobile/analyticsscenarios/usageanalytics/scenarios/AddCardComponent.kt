/*
 * Names the two components that can add a card, each tied to a fixed ComponentName. Each case
 * carries its own data, which AddCardScenario unpacks into optional fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

import kotlinx.android.parcel.Parcelize

sealed class AddCardComponent(val value: ComponentName) : Parcelable {
    @Parcelize
    data class CreateCard(val userCreateAltId: Boolean) : AddCardComponent(ComponentName.CreateCard)

    @Parcelize
    data class RegisterCard(val numberType: AnalyticsObject.NumberType) : AddCardComponent(ComponentName.RegisterCard)
}
