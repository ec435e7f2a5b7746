package com.taltelin.design.components

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

/**
 * Grows the selected pin [bitmap] on [marker] from the size of the store pin it replaces (inset
 * by [xOffset] and [yOffset] on each side) to its full size, drawing each frame on [canvas], which
 * draws into [animatedBitmap].
 */
class PinAnimationListener(
    private val destRect: RectF,
    private val xOffset: Float,
    private val yOffset: Float,
    private val sourceRect: Rect,
    private val canvas: Canvas,
    private val bitmap: Bitmap,
    private val marker: Marker,
    private val animatedBitmap: Bitmap
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val insetX = xOffset * (1 - fraction)
        val insetY = yOffset * (1 - fraction)
        destRect.set(insetX, insetY, bitmap.width - insetX, bitmap.height - insetY)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(bitmap, sourceRect, destRect, null)
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(animatedBitmap))
    }
}
