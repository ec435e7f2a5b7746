package com.taltelin.mobile.commons.provider

import com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema

/**
 * Reads the cached catalog entries of the UPCs named by the request's "upcs" parameters.
 */
class ProductCatalogCacheItemUriDelegate : UpcListUriDelegate(
    ProductCatalogCacheSQLSchema.TABLE,
    ProductCatalogCacheSQLSchema.COLUMN_UPC
)
