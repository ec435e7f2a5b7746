/*
 * Creates a ProductDetailFragment for the in-store map, with arguments holding the product UPC and
 * a flag marking it as shown on the map.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle

/**
 * Builder for product details
 */
object ProductDetailBuilder {
    private const val EXTRA_PRODUCT_UPC = "EXTRA_PRODUCT_UPC"
    const val EXTRA_DISPLAYED_ON_MAP = "EXTRA_DISPLAYED_ON_MAP"
    const val FRAGMENT_NAME = "ProductDetailFragment"

    fun pdpInStoreMapInstance(upc: String?): ProductDetailFragment {
        return ProductDetailFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PRODUCT_UPC, upc)
                // This builder always sets the flag to true.
                putBoolean(EXTRA_DISPLAYED_ON_MAP, true)
            }
        }
    }
}
