package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The fulfillment methods a cart basket can have; each names its [BasketFulfillmentMethod].
 */
sealed class CartBasketFulfillmentMethod(val fulfillment: BasketFulfillmentMethod) : Parcelable {

    @Parcelize
    object Delivery : CartBasketFulfillmentMethod(BasketFulfillmentMethod.Delivery)

    @Parcelize
    object Pickup : CartBasketFulfillmentMethod(BasketFulfillmentMethod.Pickup)

    @Parcelize
    object Ship : CartBasketFulfillmentMethod(BasketFulfillmentMethod.Ship)
}
