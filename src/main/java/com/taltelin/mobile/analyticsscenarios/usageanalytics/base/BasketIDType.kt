package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey

/**
 * The basket an event is about: a cart basket, or a Scan, Bag, Go bag.
 */
sealed class BasketIDType {

    data class Cart(val basketId: String) : BasketIDType()

    data class ScanBagGo(val bagId: String) : BasketIDType()

    /**
     * The encoded id under its key: BasketId for a cart, BagId for a bag.
     */
    fun toAnalyticsKeyValue(): KeyValue = when (this) {
        is Cart -> AnalyticsKey.BasketId(StringUtil.encodeIdString(basketId))
        is ScanBagGo -> AnalyticsKey.BagId(StringUtil.encodeIdString(bagId))
    }
}
