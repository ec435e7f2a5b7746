/*
 * Limits form-field abandonment reports to a closed set of components, each a parcelable singleton
 * wrapping one ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Adding a component means adding an object here that maps to an existing ComponentName.
 */
sealed class FormFieldAbandonmentComponent(val value: ComponentName) : Parcelable {

    @Parcelize object AccountSummary : FormFieldAbandonmentComponent(ComponentName.AccountSummary)
    @Parcelize object CreateAccount : FormFieldAbandonmentComponent(ComponentName.CreateAccount)
}
