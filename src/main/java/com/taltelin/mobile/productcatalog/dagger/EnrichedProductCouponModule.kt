package com.taltelin.mobile.productcatalog.dagger

import dagger.Module

/**
 * Module that gives the whole app the enriched product bindings that coupons and product screens
 * share: the product repository, the coupon state retriever and the coupon-to-UPC fetcher of
 * [EnrichedProductCatalogModule], which the shopping list also installs for itself.
 *
 * @ingroup ProductCatalog
 */
@Module(includes = [EnrichedProductCatalogModule::class])
class EnrichedProductCouponModule
