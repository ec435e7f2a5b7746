package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.commons.provider.UpcListUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the product image cache: every image of a cached product, in gallery order.
 */
class ProductImageSQLSchema : SQLSchema() {

    companion object {
        const val TABLE: String = "productImageCache"
        const val COLUMN_UPC: String = "upc"
        const val COLUMN_IMAGE_RANK: String = "imageRank"
        const val COLUMN_IMAGE_URL: String = "imageUrl"
        const val COLUMN_THUMBNAIL_URL: String = "thumbnailUrl"

        private const val CONTENT_ROOT_PRODUCT_IMAGE: String = "productImage"
        private val CONTENT_PATH_PRODUCT_IMAGE = ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_IMAGE, "")
        private val CONTENT_PATH_PRODUCT_IMAGE_BY_UPC =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_IMAGE, "/upc")

        /**
         * One row per image of a UPC and its rank; a second image of the same rank replaces it.
         */
        private const val CREATE_PRODUCT_IMAGE_TABLE: String =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_UPC text not null, " +
                "$COLUMN_IMAGE_RANK integer not null default 0, " +
                "$COLUMN_IMAGE_URL text, " +
                "$COLUMN_THUMBNAIL_URL text, " +
                "constraint ucimage Unique($COLUMN_UPC, $COLUMN_IMAGE_RANK) ON CONFLICT REPLACE)"

        private const val DROP_PRODUCT_IMAGE_TABLE: String = "DROP TABLE IF EXISTS $TABLE"

        @JvmStatic
        fun buildUriForProductImage(): Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_IMAGE)

        /**
         * The images of the UPCs appended to this URI as repeated "upcs" query parameters.
         */
        @JvmStatic
        fun buildUriForProductImageByUpc(): Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_IMAGE_BY_UPC)

        /**
         * One row per image of [product], ranked by its place in the product's image list; null
         * when the product has no images.
         */
        @JvmStatic
        fun convertToContentValues(product: EnrichedProduct): Array<ContentValues>? {
            val images = product.imageList
            if (images.isNullOrEmpty()) return null
            return images.mapIndexed { index, image ->
                ContentValues().apply {
                    put(COLUMN_UPC, product.upc)
                    put(COLUMN_IMAGE_RANK, index)
                    put(COLUMN_IMAGE_URL, image.imageUrl.orEmpty())
                    put(COLUMN_THUMBNAIL_URL, image.thumbnailUrl.orEmpty())
                }
            }.toTypedArray()
        }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_IMAGE, CacheTableUriDelegate(TABLE))
        addDelegate(
            CONTENT_PATH_PRODUCT_IMAGE_BY_UPC,
            UpcListUriDelegate(TABLE, COLUMN_UPC, "$COLUMN_UPC, $COLUMN_IMAGE_RANK")
        )
    }

    override fun getCreateSQL(): String = CREATE_PRODUCT_IMAGE_TABLE

    override fun getDropSQL(): String = DROP_PRODUCT_IMAGE_TABLE

    override fun getLastUpdate(): Int = 2020101801
}
