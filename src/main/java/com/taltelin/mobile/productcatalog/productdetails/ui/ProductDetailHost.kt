package com.taltelin.mobile.productcatalog.productdetails.ui

import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

/**
 * An activity showing product details, which opens the details of a product recommended with
 * the one shown (its complements).
 */
interface ProductDetailHost {
    fun launchForProductComplements(
        upc: String?,
        productAnalytic: ProductAnalytic?,
        productViewScenario: ProductViewScenario?,
        adapterPosition: Int
    )
}
