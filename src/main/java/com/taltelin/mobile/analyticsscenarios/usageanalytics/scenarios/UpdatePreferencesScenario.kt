package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer updated the preferences of an account [section]. What changed is reported with
 * it: the address count, the opt-in choices, or each email subscription and whether it is on.
 */
data class UpdatePreferencesScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: UpdatePreferencesComponent,
    @JvmField val section: AnalyticsObject.AccountSection
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.UpdatePreferences
    @JvmField val usage = UsageContext.UpdatePreferences
    @JvmField val componentName: ComponentName = component.value

    @JvmField val addressCount: AnalyticsKey.AddressCount? =
        (section as? AnalyticsObject.AccountSection.AddressBook)?.let { AnalyticsKey.AddressCount(it.addressCount) }

    /**
     * Whether the customer opted in, for the sections that are a single choice.
     */
    @JvmField val optIn: AnalyticsKey.OptIn? = when (section) {
        is AnalyticsObject.AccountSection.AdvertisingPreferences -> AnalyticsKey.OptIn(section.optedIn)
        is AnalyticsObject.AccountSection.PushPreferences -> AnalyticsKey.OptIn(section.optedIn)
        is AnalyticsObject.AccountSection.SmsPreferences -> AnalyticsKey.OptIn(section.optedIn)
        else -> null
    }

    @JvmField val smsPreferencesType: AnalyticsObject.SmsPreferencesType? =
        (section as? AnalyticsObject.AccountSection.SmsPreferences)?.preferenceType

    /**
     * Each email subscription under its name, with whether it is on.
     */
    @JvmField val emailPreferences: AnalyticsKey.EmailPreferences? =
        (section as? AnalyticsObject.AccountSection.EmailPreferences)?.let { emailSection ->
            AnalyticsKey.EmailPreferences(emailSection.emailPreferencesList.associate { it.asPair() })
        }
}
