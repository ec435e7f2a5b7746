/*
 * Implements ProductOutwardNavigator by starting activities from the context the caller passes in,
 * either the coupon list for one product or the destination chooser. It is injectable, takes no
 * dependencies and holds no state.
 */
package com.taltelin.mobile.components.product_card_coupon

import android.content.Context

import com.taltelin.mobile.ProductOutwardNavigator
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.view.CouponActivity

import javax.inject.Inject

/**
 * Product outward navigation routing.
 */
class ProductOutwardNavigationRouter @Inject constructor() : ProductOutwardNavigator {
    /**
     * The coupon list is opened for the product's UPC, with analytics that carry only the product;
     * the other analytics fields are null and the flag is false.
     */
    override fun startCouponActivity(context: Context, enrichedProduct: EnrichedProduct) {
        context.startActivity(
            CouponActivity.buildForCouponList(
                context,
                enrichedProduct.upc,
                true,
                CouponAnalytics(null, null, CouponAnalyticsProduct(enrichedProduct), null, false)
            )
        )
    }

    override fun startChooseDestinyActivity(context: Context) {
        context.startActivity(ChooseDestinyActivity.buildChooseDestinyActivity(context))
    }
}
