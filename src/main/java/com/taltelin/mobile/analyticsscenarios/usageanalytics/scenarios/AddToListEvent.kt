package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

/**
 * Whether one entry was added to a list, or all the entries of a list (the first step of adding
 * them all); each reports its own event and usage context.
 */
sealed class AddToListEvent(val event: EventName, val usage: UsageContext) {

    object AddToList : AddToListEvent(EventName.AddToList, UsageContext.AddToList)

    object AddAllToList1 : AddToListEvent(EventName.AddAllToList1, UsageContext.AddAllToList1)
}
