package com.taltelin.mobile.productcatalog.dagger

import com.taltelin.mobile.commons.service.EnrichedProductCatalogService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module that gives the whole app the enriched product bindings that coupons and product screens
 * share: the product repository, the coupon state retriever and the coupon-to-UPC fetcher of
 * [EnrichedProductCatalogModule], which the shopping list also installs for itself; and the
 * injector of [EnrichedProductCatalogService], which fetches products by UPC into the catalogue.
 *
 * @ingroup ProductCatalog
 */
@Module(includes = [EnrichedProductCatalogModule::class])
abstract class EnrichedProductCouponModule {

    @ContributesAndroidInjector
    abstract fun contributeEnrichedProductCatalogService(): EnrichedProductCatalogService
}
