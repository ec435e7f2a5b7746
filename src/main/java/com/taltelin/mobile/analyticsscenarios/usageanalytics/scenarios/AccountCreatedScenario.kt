package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A new account was created, with the customer's communication choices and the card it uses.
 *
 * @param createAccountEmailOptIn Whether the customer opted in to marketing email.
 * @param createAccountAdvertisingOptIn Whether the customer opted in to purchase-based advertising.
 */
data class AccountCreatedScenario(
    @JvmField val pageName: AnalyticsPageName,
    val createAccountEmailOptIn: Boolean,
    val createAccountAdvertisingOptIn: Boolean,
    @JvmField val createAccountCardType: AnalyticsObject.CreateAccountCardType,
    @JvmField val createAccountSource: AnalyticsObject.AccountSource
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.AccountCreated
    @JvmField val usage = UsageContext.AccountCreated
    @JvmField val component = ComponentName.CreateAccount
    @JvmField val emailOptIn = AnalyticsKey.EmailOptIn(createAccountEmailOptIn)
    @JvmField val advertisingOptIn = AnalyticsKey.AdvertisingOptIn(createAccountAdvertisingOptIn)
}
