package com.taltelin.mobile.commons.sql

import android.net.Uri
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.commons.provider.EnrichedCachedItemUriDelegate
import com.taltelin.mobile.commons.provider.UpcListUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the product coupon cache: the most relevant coupon of a product (joined with the
 * coupon table for its clip state) and how many coupons it has. One row per UPC.
 */
class ProductCouponSQLSchema : SQLSchema() {

    companion object {
        const val TABLE: String = "productCoupon"
        const val COLUMN_UPC: String = "upc"
        const val COLUMN_MOST_RELEVANT_COUPON_ID: String = "mostRelevantCouponId"
        const val COLUMN_COUPONS_COUNT: String = "couponsCount"
        /** The most relevant coupon as the service described it, as JSON. */
        const val COLUMN_MOST_RELEVANT_COUPON: String = "mostRelevantCoupon"

        private const val CONTENT_ROOT_PRODUCT_COUPON: String = "productCoupon"
        private val CONTENT_PATH_PRODUCT_COUPON =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_COUPON, "")
        private val CONTENT_PATH_ENRICHED_CACHED_ITEM =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_COUPON, "/enrichedItems")

        private const val CREATE_PRODUCT_COUPON_TABLE: String =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_UPC text not null unique ON CONFLICT REPLACE, " +
                "$COLUMN_MOST_RELEVANT_COUPON_ID text, " +
                "$COLUMN_COUPONS_COUNT integer not null default 0, " +
                "$COLUMN_MOST_RELEVANT_COUPON text)"

        private const val DROP_PRODUCT_COUPON_TABLE: String = "DROP TABLE IF EXISTS $TABLE"

        @JvmStatic
        fun buildUriForProductCoupon(): Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_COUPON)

        /**
         * The cached products [upcs] of [division]'s [store] with their store details and most
         * relevant coupons, read by [EnrichedProductCursorReader].
         */
        @JvmStatic
        fun buildUriForEnrichedCachedItem(division: String, store: String, upcs: List<String>): Uri {
            val builder = ApplicationContentProvider.buildUri(CONTENT_PATH_ENRICHED_CACHED_ITEM).buildUpon()
                .appendQueryParameter(ProductCatalogCacheSQLSchema.QUERY_PRODUCT_CATALOG_CACHE_STORE_PARAM, store)
                .appendQueryParameter(ProductCatalogCacheSQLSchema.QUERY_PRODUCT_CATALOG_CACHE_DIVISION_PARAM, division)
            upcs.forEach { builder.appendQueryParameter(UpcListUriDelegate.QUERY_PARAM_UPCS, it) }
            return builder.build()
        }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_COUPON, CacheTableUriDelegate(TABLE))
        addDelegate(CONTENT_PATH_ENRICHED_CACHED_ITEM, EnrichedCachedItemUriDelegate())
    }

    override fun getCreateSQL(): String = CREATE_PRODUCT_COUPON_TABLE

    override fun getDropSQL(): String = DROP_PRODUCT_COUPON_TABLE

    override fun getLastUpdate(): Int = 2020101801
}
