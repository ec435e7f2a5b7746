/*
 * Builds a continue-flow analytics record from a page name and a ContinueFlowComponentName, and
 * derives each optional key from whichever component subtype is passed in. Every derived field is
 * computed once at construction from componentName, so the fields stay consistent with it. Because
 * these fields sit in the class body, the data class's equals, hashCode and copy consider only
 * pageName and componentName. componentName has no @JvmField, so Java code reads it through a
 * getter.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A scenario representing a continue flow analytics event
 */
data class ContinueFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: ContinueFlowComponentName
) : Scenario {

    /**
     * Fixed for every instance. As a body property it cannot be set through the constructor or
     * copy.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.1")
    @JvmField val event = EventName.ContinueFlow
    @JvmField val usage = UsageContext.ContinueFlow

    /**
     * Set only for Easyfill components; every other subtype leaves it null.
     */
    @JvmField val numberOfRx: AnalyticsKey.NumberOfRx? = if (componentName is ContinueFlowComponentName.Easyfill) {
        AnalyticsKey.NumberOfRx(componentName.numberOfRx)
    } else null

    /**
     * Only ForgotPassword yields a non-null value, made by wrapping the value of its reset method
     * in a new key.
     */
    @JvmField val passwordResetMethod: AnalyticsKey.PasswordResetMethod? =
        if (componentName is ContinueFlowComponentName.ForgotPassword) {
            AnalyticsKey.PasswordResetMethod(componentName.passwordResetMethod.value)
        } else null

    /**
     * The VerifyPhone component's phone type object is used as it is, not wrapped in an
     * AnalyticsKey.
     */
    @JvmField val phoneType: AnalyticsObject.ContinuePhoneType? =
        if (componentName is ContinueFlowComponentName.VerifyPhone) {
            componentName.phoneType
        } else null

    /**
     * Unlike the nullable keys above, this field is never null. Components other than WeighItems
     * get a key that wraps null.
     */
    @JvmField val itemWeighed: AnalyticsKey.ItemWeighed =
        if (componentName is ContinueFlowComponentName.WeighItems) {
            AnalyticsKey.ItemWeighed(componentName.itemWeighed)
        } else AnalyticsKey.ItemWeighed(null)

    /**
     * Taken from componentName.value for all subtypes, so every instance carries a component.
     */
    @JvmField val component: ComponentName = componentName.value

    /**
     * WeighItems and ForgotPassword both supply itemIndex, which is turned into text with
     * toString. All other subtypes get a non-null key that holds null.
     */
    @JvmField val itemIndex: AnalyticsKey.Index =
        if (componentName is ContinueFlowComponentName.WeighItems) {
            AnalyticsKey.Index(componentName.itemIndex.toString())
        } else if (componentName is ContinueFlowComponentName.ForgotPassword) {
            AnalyticsKey.Index(componentName.itemIndex.toString())
        } else {
            AnalyticsKey.Index(null)
        }

    /**
     * ProfileWidget, CashOutPaypal and CashOutShoppersCard each contribute the value of their
     * description. Any other subtype leaves the whole key null.
     */
    @JvmField val flowStepDescription: AnalyticsKey.FlowStepDescription? =
        if (componentName is ContinueFlowComponentName.ProfileWidget) {
            AnalyticsKey.FlowStepDescription(componentName.flowStepDescription.value)
        } else if (componentName is ContinueFlowComponentName.CashOutPaypal) {
            AnalyticsKey.FlowStepDescription(componentName.flowStepDescription.value)
        } else if (componentName is ContinueFlowComponentName.CashOutShoppersCard) {
            AnalyticsKey.FlowStepDescription(componentName.flowStepDescription.value)
        } else {
            null
        }
}
