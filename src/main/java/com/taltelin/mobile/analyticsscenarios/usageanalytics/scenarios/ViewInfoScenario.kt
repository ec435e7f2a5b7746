/*
 * Builds the analytics payload for a view-info event from the page, the component and what was
 * viewed. Every field is computed once at construction from the infoViewed subtype. Nutrition and
 * Romance add a product array and an encoded basket id, OptupScorecard adds a score and an order
 * count, and the fields a subtype does not use stay null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

import kotlin.jvm.JvmField

/**
 * When viewing basket product info.
 *
 * [optupScore] an Optup Score value.
 * [numberOfOrdersoptup] Ordinal number of orders
 */
data class ViewInfoScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: ViewInfoComponentName,
    val infoViewed: InfoViewed
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    /**
     * Unwraps the sealed choice so the payload holds the plain ComponentName.
     */
    @JvmField val component: ComponentName = componentName.value
    @JvmField val event = EventName.ViewInfo
    @JvmField val usage = UsageContext.ViewInfo

    @JvmField val info = AnalyticsKey.InfoViewed(infoViewed.value)
    /**
     * Each product is mapped through build(...).getParameters(), giving one parameter entry per
     * product in the same order. Other subtypes leave this null.
     */
    @JvmField val productArray = when (infoViewed) {
        is InfoViewed.Nutrition -> AnalyticsKey.ProductsArray(
            infoViewed.product.map { build(it).getParameters() }
        )

        is InfoViewed.Romance -> AnalyticsKey.ProductsArray(
            infoViewed.product.map { build(it).getParameters() }
        )
        else -> null
    }
    /**
     * The raw basket id is passed through StringUtil.encodeIdString first, so the key carries the
     * encoded form rather than the raw id.
     */
    @JvmField val basket = when (infoViewed) {
        is InfoViewed.Nutrition -> AnalyticsKey.BasketId(
            StringUtil.encodeIdString(infoViewed.basketId)
        )
        is InfoViewed.Romance -> AnalyticsKey.BasketId(
            StringUtil.encodeIdString(infoViewed.basketId)
        )
        else -> null
    }

    /**
     * Only OptupScorecard yields a score. For Nutrition, Romance or any other subtype, both this
     * field and numberOfOrdersoptup are null.
     */
    @JvmField val optupScore = when (infoViewed) {
        is InfoViewed.OptupScorecard -> AnalyticsKey.OptupScore(infoViewed.optupScore)
        else -> null
    }

    @JvmField val numberOfOrdersoptup =
        when (infoViewed) {
            is InfoViewed.OptupScorecard -> AnalyticsKey.NumberOfOrdersoptup(infoViewed.numberOfOrdersoptup)
            else -> null
        }
}
