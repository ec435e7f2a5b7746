/*
 * Models the flows that can report a continue action as a closed set of Parcelable variants, each
 * fixing the ComponentName it reports. @Parcelize generates parceling for each variant, so
 * instances can travel in a Bundle or Intent. Variants with no extra fields are singleton objects,
 * and the others carry flow-specific fields alongside the fixed name.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcel
import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

import kotlinx.android.parcel.Parcelize

/**
 * Each subclass passes its own ComponentName here, so callers read value directly without matching
 * on the variant.
 */
sealed class ContinueFlowComponentName(val value: ComponentName) : Parcelable {

    @Parcelize
    object Onboarding : ContinueFlowComponentName(ComponentName.Onboarding)

    @Parcelize
    object OnboardingStoreMode : ContinueFlowComponentName(ComponentName.OnboardingStoreMode)

    @Parcelize
    data class WeighItems(val itemIndex: Int, val itemWeighed: Boolean) : ContinueFlowComponentName(ComponentName.WeighItems)

    @Parcelize
    object RequestExchange : ContinueFlowComponentName(ComponentName.RequestExchange)

    @Parcelize
    data class ForgotPassword(val itemIndex: Int, val passwordResetMethod: PasswordResetMethod) : ContinueFlowComponentName(ComponentName.ForgotPassword)

    /**
     * This is a plain class, not a data class, so two instances with equal descriptions compare
     * unequal.
     */
    @Parcelize
    class CashOutShoppersCard(val flowStepDescription: FlowStepDescription) : ContinueFlowComponentName(ComponentName.CashOutShoppersCard)

    /**
     * Equality here is also by reference, the same as CashOutShoppersCard.
     */
    @Parcelize
    class CashOutPaypal(val flowStepDescription: FlowStepDescription) : ContinueFlowComponentName(ComponentName.CashOutPaypal)

    @Parcelize
    data class VerifyPhone(val phoneType: AnalyticsObject.ContinuePhoneType) : ContinueFlowComponentName(ComponentName.VerifyPhone)

    @Parcelize
    data class Easyfill(val numberOfRx: Int) : ContinueFlowComponentName(ComponentName.Easyfill)

    @Parcelize
    data class ProfileWidget(val flowStepDescription: FlowStepDescription) : ContinueFlowComponentName(ComponentName.ProfileWidget)
}
