package com.taltelin.mobile.mypurchases.receiptimage.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.util.Base64
import kotlinx.android.parcel.Parcelize

/**
 * The image of a store receipt.
 *
 * @property encodedImage The image, Base64 encoded
 */
@Parcelize
data class ReceiptImage(
    val encodedImage: String
) : Parcelable {

    /**
     * Decodes the image; null when the data is no image.
     */
    fun toBitmap(): Bitmap? = runCatching {
        val bytes = Base64.decode(encodedImage, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
