package com.taltelin.mobile.giftcard.ocr

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.ViewGroup

/**
 * The camera's live picture while a gift card is scanned: a surface filling the view, which the
 * camera draws its preview on once the surface exists.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)

    init {
        addView(surfaceView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The surface fills the whole view.
        surfaceView.layout(0, 0, right - left, bottom - top)
    }
}
