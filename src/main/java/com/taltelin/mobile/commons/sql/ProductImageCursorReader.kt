/*
 * Maps one image cache row to a ProductImage, reading the image URL, thumbnail URL, UPC and rank
 * by column name through CursorHelper.
 */
package com.taltelin.mobile.commons.sql

import android.database.Cursor
import com.taltelin.mobile.commons.domains.ProductImage
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads a [ProductImage] from a row of [ProductImageSQLSchema.TABLE]; its rank is its position.
 */
class ProductImageCursorReader : CursorReader<ProductImage> {

    /**
     * The arguments follow ProductImage's constructor order: image, thumbnail, UPC, rank.
     * Reordering the first three would still compile, since all three are strings.
     */
    override fun readFromCursor(cursor: Cursor): ProductImage = ProductImage(
        CursorHelper.getString(cursor, ProductImageSQLSchema.COLUMN_IMAGE_URL),
        CursorHelper.getString(cursor, ProductImageSQLSchema.COLUMN_THUMBNAIL_URL),
        CursorHelper.getString(cursor, ProductImageSQLSchema.COLUMN_UPC),
        CursorHelper.getInt(cursor, ProductImageSQLSchema.COLUMN_IMAGE_RANK)
    )
}
