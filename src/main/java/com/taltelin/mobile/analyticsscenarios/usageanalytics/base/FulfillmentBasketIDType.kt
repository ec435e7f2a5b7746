/*
 * Identifies the basket an analytics event refers to and pairs it with a fulfillment method, then
 * turns both into analytics key values. Fresh has no ID and uses the Fresh method. A cart takes
 * its method from its CartBasketFulfillmentMethod, and a scan-bag-go bag always uses in-store.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey

import kotlinx.android.parcel.Parcelize

sealed class FulfillmentBasketIDType(
    id: String?,
    val fulfillmentMethodBasketType: BasketFulfillmentMethod,
) : Parcelable {

    @Parcelize
    object Fresh : FulfillmentBasketIDType(
        id = null,
        fulfillmentMethodBasketType = BasketFulfillmentMethod.Fresh
    )

    @Parcelize
    data class Cart(val basketId: String, val fulfillmentMethod: CartBasketFulfillmentMethod) :
        FulfillmentBasketIDType(
            id = basketId,
            fulfillmentMethodBasketType = fulfillmentMethod.fulfillment
        )

    @Parcelize
    data class ScanBagGo(val bagId: String) : FulfillmentBasketIDType(
        id = bagId,
        fulfillmentMethodBasketType = BasketFulfillmentMethod.InStore
    )

    /**
     * Cart and bag IDs go through StringUtil.encodeIdString before they are wrapped, under
     * different keys; Fresh gives null, so no basket key is emitted.
     */
    internal fun toBasketIdAnalyticsKeyValue(): KeyValue? = when (this) {
        is Cart -> AnalyticsKey.BasketId(StringUtil.encodeIdString(basketId))
        is ScanBagGo -> AnalyticsKey.BagId(StringUtil.encodeIdString(bagId))
        /**
         * Fresh is a singleton object, so it matches by equality without is.
         */
        Fresh -> null
    }

    /**
     * Always returns a key, Fresh included, built from the nested value.value of the basket
     * fulfillment method.
     */
    internal fun toFulfillmentMethodKeyValue(): KeyValue? =
        AnalyticsKey.FulfillmentMethod(fulfillmentMethodBasketType.value.value)
}
