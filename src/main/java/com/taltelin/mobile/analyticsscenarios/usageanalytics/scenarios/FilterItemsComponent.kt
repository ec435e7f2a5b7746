package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components items can be filtered in.
 */
sealed class FilterItemsComponent(val value: ComponentName) {

    object CommunityRewards : FilterItemsComponent(ComponentName.CommunityRewards)
}
