/*
 * Defines a closed set of flow steps, each a parcelable singleton with a lowercase,
 * space-separated text label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The label lives in value, so callers read value rather than the object's name.
 */
sealed class FlowStepDescription(val value: String) : Parcelable {

    @Parcelize object VerifyYourMobileNumber : FlowStepDescription("verify your mobile number")

    @Parcelize object EnterVerificationCode : FlowStepDescription("enter verification code")

    @Parcelize
    object ShoppersCardEnterAmount : FlowStepDescription("shoppers card enter amount")

    @Parcelize
    object PaypalEnterAmount : FlowStepDescription("paypal enter amount")
}
