package com.taltelin.mobile.commons.provider

import com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema

/**
 * Reads and writes the product catalog cache table.
 */
class ProductCatalogCacheUriDelegate : CacheTableUriDelegate(ProductCatalogCacheSQLSchema.TABLE)
