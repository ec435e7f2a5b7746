/*
 * Lists the start-flow components that an analytics scenario can report, each tied to one
 * ComponentName. It is a Parcelable sealed hierarchy, so a chosen component can travel in a Bundle
 * or Intent. Most cases are parameterless objects. VerifyPhone carries a phone-number flag, and
 * the two cash-out cases carry PayPal availability. StartFlowScenario reads value and
 * paypalAvailable to fill its fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import kotlinx.android.parcel.Parcelize

sealed class StartFlowComponent(val value: ComponentName): Parcelable {

    /**
     * Defaults to null, and only CashOutPaypal and CashOutShoppersCard override it, with a
     * non-null Boolean, so StartFlowScenario emits no PaypalAvailable key for any other component.
     */
    open val paypalAvailable: Boolean? = null

    @Parcelize
    object OrderDetails : StartFlowComponent(ComponentName.OrderDetails)

    @Parcelize
    object Onboarding : StartFlowComponent(ComponentName.Onboarding)

    @Parcelize
    object OnboardingStoreMode : StartFlowComponent(ComponentName.OnboardingStoreMode)

    @Parcelize
    object SignIn : StartFlowComponent(ComponentName.SignIn)

    @Parcelize
    object WeighItems : StartFlowComponent(ComponentName.WeighItems)

    /**
     * This is the only case that carries a phone-number flag, and StartFlowScenario picks it out
     * with a safe cast.
     */
    @Parcelize
    data class VerifyPhone(
        val phoneNumberExists: AnalyticsObject.StartFlowVerifyPhone
    ) : StartFlowComponent(ComponentName.VerifyPhone)

    @Parcelize
    object Easyfill : StartFlowComponent(ComponentName.Easyfill)

    @Parcelize
    object SecurityQuestions : StartFlowComponent(ComponentName.SecurityQuestions)

    @Parcelize
    data class CashOutPaypal(override val paypalAvailable: Boolean) : StartFlowComponent(ComponentName.CashOutPaypal)

    @Parcelize
    data class CashOutShoppersCard(override val paypalAvailable: Boolean) : StartFlowComponent(ComponentName.CashOutShoppersCard)

    @Parcelize
    object ProfileWidget : StartFlowComponent(ComponentName.ProfileWidget)
}
