package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics

/**
 * What the product page opened from an order's item needs.
 *
 * @property upc The item's UPC
 * @property position The item's position in the order, for analytics
 * @property adobeAnalytic The analytics the product page reports with
 * @property orderId The order the item came from
 */
data class MyPurchasesPDPNavData(
    val upc: String,
    val position: Int,
    val adobeAnalytic: MyPurchasesAnalytics.PostOrderProductAnalytic,
    val orderId: String
)
