/*
 * Builds the add-card analytics payload. The constructor takes the component, page and card type.
 * The body derives fixed event, usage and schema-version values, plus optional fields chosen by
 * which AddCardComponent case was given.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

data class AddCardScenario(
    val componentName: AddCardComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val cardType: AnalyticsObject.CardType
) : Scenario {

    /**
     * componentNameField and component both hold the same ComponentName, read from
     * componentName.value.
     */
    @JvmField val componentNameField: ComponentName = componentName.value
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.3")
    @JvmField val event = EventName.AddCard
    @JvmField val usage = UsageContext.AddCard
    @JvmField val component: ComponentName = componentName.value
    /**
     * Non-null only for CreateCard: CreateCard(true) gives UserCreateAltId(true), while
     * RegisterCard leaves this null.
     */
    @JvmField val userCreateAltId = if (componentName is AddCardComponent.CreateCard)
        AnalyticsKey.UserCreateAltId(componentName.userCreateAltId)
    else
        null
    /**
     * Mirrors the check above: only RegisterCard sets numberType, so at most one of these two
     * fields is non-null.
     */
    @JvmField val numberType = if (componentName is AddCardComponent.RegisterCard)
        componentName.numberType
    else
        null
}
