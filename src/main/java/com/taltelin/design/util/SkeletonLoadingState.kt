/*
 * Shimmer placeholder drawable that paints a rounded rectangle the size of the given view with a
 * horizontal three-stop gradient, and slides that gradient across the width in an endless
 * animation. Setup waits for the view's next pre-draw, which reads its size and starts the
 * animator. Every animation frame rebuilds the shader and invalidates the drawable. The paint is
 * created on the first draw, and visibility changes pause or resume the animator.
 */
package com.taltelin.design.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.doOnPreDraw

import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class SkeletonLoadingState(context: Context, view: View) : Drawable() {
    /**
     * With stops at 0, 0.5 and 1, the middle shade forms the moving band between two matching edge
     * shades.
     */
    private val colorShades = intArrayOf(
        context
            .resolveColorAttribute(R.attr.surfaceAlternate),
        context.resolveColorAttribute(R.attr.imageLoadingBackground),
        context.resolveColorAttribute(R.attr.surfaceAlternate)
    )
    /**
     * The value is a multiple of the view width added to the gradient's start: at -1 the gradient
     * ends at x=0, and at 2 it starts at twice the width. CLAMP fills the view with the edge shade
     * at both ends.
     */
    private val animator = ValueAnimator.ofFloat(-1f, 2f)
    /**
     * Both stay 0 until the pre-draw callback runs, so a draw before then has a zero-size
     * rectangle.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var currentView: View = view
    /**
     * Stays null until the first draw, and shader updates before then are skipped by the safe
     * call.
     */
    private var paintObject: Paint? = null

    init {
        setupSkeletonState()
    }

    // Waits for the view to be measured before sizing the gradient and starting the animation
    private fun setupSkeletonState() {
        // doOnPreDraw fires once, after layout, so the width and height read here are final.
        currentView.doOnPreDraw { measuredView ->
            viewWidth = measuredView.width.toFloat()
            viewHeight = measuredView.height.toFloat()
            currentView = measuredView
            animator.addUpdateListener(createAnimationListener())
            // INFINITE repeats with the default RESTART mode, so each cycle jumps back to -1.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
        }
    }

    fun createPaintObject() =
        Paint().also {
            it.isAntiAlias = true
            val gradient = LinearGradient(
                0f,
                0f,
                viewWidth,
                0f,
                colorShades,
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            it.shader = gradient
        }


    fun createAnimationListener() =
        object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator?) {
                // Reads the drawable's own animator rather than the listener parameter, and the
                // two are the same instance here.
                updateSkeletonShader(this@SkeletonLoadingState.animator.animatedValue as Float)
                invalidateSelf()
            }
        }

    private fun updateSkeletonShader(animatedValue: Float) {
        // Example: with width 200 and value 0.25, shift is 50, so the gradient spans x 50 to 250
        // and the band centre sits at 150.
        val shift = viewWidth * animatedValue
        val gradient = LinearGradient(
            shift,
            0f,
            shift + viewWidth,
            0f,
            colorShades,
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        paintObject?.shader = gradient
    }

    override fun draw(canvas: Canvas) {
        // The paint is created on the first draw instead of in init, so its initial gradient uses
        // viewWidth as known at that moment.
        if(paintObject == null){ paintObject = createPaintObject() }
        // The corner radius is read from the view's resources on every draw.
        var radiusCornerSize = currentView.resources.getDimensionPixelSize(R.dimen.kds_radius_content_card).toFloat()
        paintObject?.let {
            canvas.drawRoundRect(
                RectF(
                    0f,
                    0f,
                    viewWidth,
                    viewHeight
                ), radiusCornerSize, radiusCornerSize, it
            )
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Translucent tells the system not to assume every pixel of the bounds is opaque.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    // The shimmer repeats without end, so it pauses while the drawable is hidden or detached and
    // resumes when it is shown again.
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        if (visible) animator.resume() else animator.pause()
        return super.setVisible(visible, restart)
    }

}
