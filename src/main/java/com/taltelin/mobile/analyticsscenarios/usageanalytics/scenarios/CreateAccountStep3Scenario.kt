/*
 * Describes the third create-account step. Unlike steps one and two, it also records the card type
 * the caller passes in alongside the page; the remaining values are constants.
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
 * A scenario representing a create account third step event
 */
data class CreateAccountStep3Scenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val cardType: AnalyticsObject.CreateAccountCardType
) : Scenario {

    /**
     * cardType is a constructor property, so it takes part in the data class's equals and
     * hashCode. Events for different card types are unequal even on the same page.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.CreateAccountStep3
    /**
     * Same fixed component as the other create-account steps.
     */
    @JvmField val component = ComponentName.CreateAccount
    @JvmField val usage = UsageContext.CreateAccountStep3
}
