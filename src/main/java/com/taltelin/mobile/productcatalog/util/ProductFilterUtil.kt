/*
 * Narrows a product list to items whose fulfillment options overlap a supported set, but only when
 * the store utility reports that in-store filtering is on. Otherwise the list is returned
 * unchanged. The supported set is rebuilt on each call from configuration, so it picks up
 * feature-flag changes.
 */
package com.taltelin.mobile.productcatalog.util

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.util.app.StoreUtil
import javax.inject.Inject

/**
 * Filters product list based off store information and configuration
 */
class ProductFilterUtil @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Filters product list based on supported fulfillment types.
     * @param products: List<EnrichedProduct>
     */
    fun filterProductsBasedOnSupportedFulfillments(products: List<EnrichedProduct>): List<EnrichedProduct> {
        val storeUtil = StoreUtil.getInstance(taltelinContext)
        return if (storeUtil.filterAvailableInStore()) {
            val supportedFulfillmentTypeList = getSupportedFulfillmentTypes()
            products.filter {
                // A product with null fulfillment options counts as having none, so it is always
                // filtered out.
                val fulfillmentTypes = it.fulfillmentOptions ?: emptyList()
                // For example, with supported [HOME_DELIVERY, SHIP_TO_HOME] and a product offering
                // only [CURBSIDE], the intersection is empty and the product is dropped.
                supportedFulfillmentTypeList.intersect(fulfillmentTypes).isNotEmpty()
            }
        } else {
            products
        }
    }

    /**
     * Returns list of supported fulfillment types
     */
    private fun getSupportedFulfillmentTypes(): List<String> {
        return mutableListOf<String>().apply {
            add(FulfillmentType.HOME_DELIVERY.toString())
            add(FulfillmentType.SHIP_TO_HOME.toString())
            // Curbside is accepted only while the pickup bootstrap feature is enabled.
            if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
                add(FulfillmentType.CURBSIDE.toString())
            }
        }
    }
}
