/*
 * Defines a closed set of flow step labels as parcelable singleton objects. The private
 * constructor means only the nested objects exist, and each one carries its text in value.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class CompleteFlowStepDescription private constructor(val value: String) : Parcelable {

    @Parcelize
    object ShoppersCardAmountConfirmation : CompleteFlowStepDescription(
        "shoppers card amount confirmation"
    )

    @Parcelize
    object PaypalEmailConfirmation : CompleteFlowStepDescription(
        "paypal email confirmation"
    )
}
