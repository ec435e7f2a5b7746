package com.taltelin.mobile

import android.content.Context
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Where a product card leads outside its own feature.
 */
interface ProductOutwardNavigator {

    /**
     * Opens the coupons of [enrichedProduct].
     */
    fun startCouponActivity(context: Context, enrichedProduct: EnrichedProduct)

    /**
     * Opens the choice of how to get a shopper card.
     */
    fun startChooseDestinyActivity(context: Context)
}
