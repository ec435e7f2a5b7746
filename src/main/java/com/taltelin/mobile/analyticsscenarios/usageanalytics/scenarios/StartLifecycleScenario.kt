/*
 * Holds one app-start lifecycle report as a Scenario: the constructor takes raw usage counts,
 * dates and the event kind, and initialization wraps each in its matching AnalyticsKey field,
 * exposed to Java as public fields through @JvmField. The schema version, event name and action
 * are the same for every instance. Because these fields are declared in the class body, the
 * generated equals, hashCode and toString use only the constructor values, and copy reruns every
 * initializer, so derived fields always match the new values.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

import kotlin.jvm.JvmField

/**
 * internalAction defaults to Lifecycle and campaignID to null, so callers may omit both;
 * lifeCycleEvents picks the key type stored in lifeCycleEventField, e.g. InstallEvent yields
 * AnalyticsKey.InstallEvent("InstallEvent").
 */
data class StartLifecycleScenario(
    @JvmField val pageName: AnalyticsPageName,
    val dayOfWeek: Int,
    val daysSinceFirstUse: Int,
    val daysSinceLastUpgrade: Int,
    val daysSinceLastUse: Int,
    val hourOfDay: Int,
    val installDate: String,
    val internalAction: StartLifeCycleInternalAction = StartLifeCycleInternalAction.Lifecycle,
    val launchesSinceUpgrade: Int,
    val numberOfLaunches: Int,
    val prevSessionLength: Int,
    val lifeCycleEvents: StartLifecycleEvents,
    val campaignID: String? = null
):Scenario {

    /**
     * Fixed at 0.2.0 rather than taken as a parameter, so neither construction nor copy can change
     * it.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("0.2.0")

    @JvmField
    val event = EventName.StartLifeLifecycle

    /**
     * Action text comes from UsageContext.StartLifecycle.value, never from a constructor argument.
     */
    @JvmField
    val action = AnalyticsKey.MyAction(UsageContext.StartLifecycle.value)

    /**
     * campaignID is passed through as given, so when omitted this key is built with null.
     */
    @JvmField
    val campaignIdField = AnalyticsKey.CampaignID(campaignID)

    /**
     * Each of these fields wraps one constructor value unchanged; no range checks are made, so an
     * hourOfDay of 25 or a negative count is passed through.
     */
    @JvmField
    val dayOfWeekField = AnalyticsKey.DayOfWeek(dayOfWeek)

    @JvmField
    val daysSinceFirstUseField = AnalyticsKey.DaysSinceFirstUse(daysSinceFirstUse)

    @JvmField
    val daysSinceLastUpgradeField = AnalyticsKey.DaysSinceLastUpgrade(daysSinceLastUpgrade)

    @JvmField
    val daysSinceLastUseField = AnalyticsKey.DaysSinceLastUse(daysSinceLastUse)

    @JvmField
    val hourOfDayField = AnalyticsKey.HourOfDay(hourOfDay)

    @JvmField
    val installDateField = AnalyticsKey.InstallDate(installDate)

    /**
     * Stores the label string of internalAction, which with the default is "Lifecycle".
     */
    @JvmField
    val internalActionField = AnalyticsKey.InternalAction(internalAction.value)

    @JvmField
    val launchesSinceUpgradeField = AnalyticsKey.LaunchesSinceUpgrade(launchesSinceUpgrade)

    @JvmField
    val numberOfLaunchesField = AnalyticsKey.NumberOfLaunches(numberOfLaunches)

    @JvmField
    val prevSessionLengthField = AnalyticsKey.PrevSessionLength(prevSessionLength)

    // Key type depends on which lifecycle event was reported
    @JvmField
    val lifeCycleEventField: AnalyticsKey = when(lifeCycleEvents){
        is StartLifecycleEvents.CrashEvent-> AnalyticsKey.CrashEvent(lifeCycleEvents.value)
        is StartLifecycleEvents.InstallEvent-> AnalyticsKey.InstallEvent(lifeCycleEvents.value)
        is StartLifecycleEvents.LaunchEvent-> AnalyticsKey.LaunchEvent(lifeCycleEvents.value)
        is StartLifecycleEvents.UpgradeEvent-> AnalyticsKey.UpgradeEvent(lifeCycleEvents.value)
    }
}
