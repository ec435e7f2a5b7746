package com.taltelin.mobile.util.app

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws QR codes for the codes the app shows to scanners (payment tokens, self-checkout sessions).
 */
object QRCodeHelper {

    private const val QUIET_ZONE_MODULES = 1

    /**
     * A black-on-white QR code of [content], [width] by [height] pixels (at least the code's own
     * size, so a view not measured yet still gets a readable code). Empty content, or content the
     * QR format cannot hold, gives a blank white image.
     */
    @JvmStatic
    fun generateQRCode(content: String?, width: Int, height: Int): Bitmap {
        if (content.isNullOrEmpty()) {
            return blank(width, height)
        }
        val matrix = try {
            QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width.coerceAtLeast(0),
                height.coerceAtLeast(0),
                mapOf(
                    EncodeHintType.MARGIN to QUIET_ZONE_MODULES,
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                    EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name()
                )
            )
        } catch (e: WriterException) {
            return blank(width, height)
        } catch (e: IllegalArgumentException) {
            return blank(width, height)
        }
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val row = y * w
            for (x in 0 until w) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565).apply {
            setPixels(pixels, 0, w, 0, 0, w, h)
        }
    }

    private fun blank(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.RGB_565).apply {
            eraseColor(Color.WHITE)
        }
}
