/*
 * Draws a circular score meter: a ring whose arc grows clockwise from the top with the score, a
 * ring of dot or oval markers, three quarter-mark numbers, and centre text chosen by the score and
 * a current-month flag. The init block reads styled attributes for colours, goal range, font
 * sizes, end value and initial score. setEndValue has to run before the value setter, because the
 * setter needs pointAngle. onSizeChanged calls calculateVariables to work out the geometry that
 * onDraw reads. Each drawing step first calls setPaint, which resets the single shared Paint and
 * configures it for the given PaintState.
 */
package com.taltelin.mobile.optup.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.taltelin.design.extensions.getColor
import com.taltelin.mobile.optup.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * View shows the current My OptUP Score meter
 * and the associated value
 */
class OptUPScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Canvas angles are in degrees and increase clockwise, so -90 is the top of the circle and
     * both the arc and the marker ring start there.
     */
    private var startAngle = -90
    /**
     * Not used as a sweep but subtracted from point in onDraw, so the arc's sweep becomes point +
     * 90, which is the score's angle measured from the top.
     */
    private var sweepAngle = -90
    private var mWidth = 0
    private var mHeight = 0
    private var size = 0
    /**
     * Degrees per score unit, 360 / (endValue - startValue); with endValue 1000 each point is
     * 0.36°.
     */
    private var pointAngle = 0f
    private var outerCircleColor = 0
    private var innerCircleColor = 0
    private var outerFillColor = 0
    private var outerOvalColor = 0
    private var goalStartValue = 0
    private var goalEndValue = 0
    /**
     * No code in this class assigns this, so it stays 0 and every angle and label is measured from
     * zero.
     */
    private var startValue = 0
    private var endValue = 0
    private var scoreValue = 0
    private var shadowGradient: RadialGradient? = null
    /**
     * Angle in degrees, truncated to Int, where the arc ends; for score 750 of 1000 it is -90 +
     * 750 * 0.36 = 180.
     */
    private var point = 0
    private var strokeWidth = 0f
    private var radius = 0f
    private var cx = 0f
    private var cy = 0f
    /**
     * One Paint shared by every draw call; setPaint resets it before each use, so no setting
     * carries over from the previous element.
     */
    private var paint = Paint()
    /**
     * Bounding box for the score arc, which has the same centre and radius as the outer circle.
     */
    private var rect = RectF()
    private var isCurrentMonth = true
    private var cartIconResource: Bitmap? = null
    /**
     * The font-size attributes default to 0 when absent, which gives the text that paint draws a
     * size of 0.
     */
    private var smallBodyFontSize = 0f
    private var mediumBodyFontSize = 0f
    private var largeBodyFontSize = 0f

    init {
        // The icon is rasterised once here; onDraw's no-orders branch relies on this being
        // non-null.
        cartIconResource = getBitmapFromVectorDrawable(
            context,
            R.drawable.kds_icons_cart
        )
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.OptUPScoreView, 0, 0
        )
        outerCircleColor = a.getColor(
            R.styleable.OptUPScoreView_outerCircleColor,
            ContextCompat.getColor(context, R.color.color_fill_outer_circle_score_meter)
        )
        innerCircleColor = a.getColor(
            R.styleable.OptUPScoreView_innerCircleColor,
            ContextCompat.getColor(context, R.color.color_background_optup_score)
        )
        outerFillColor = a.getColor(
            R.styleable.OptUPScoreView_outerFillColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        outerOvalColor = a.getColor(
            R.styleable.OptUPScoreView_outerOvalColor,
            ContextCompat.getColor(context, R.color.color_outer_oval_score_meter)
        )
        // The goal range is compared against marker score numbers, not angles, so with the
        // defaults 600 and 800 and end value 1000 the markers for 600, 650, 700, 750 and 800 are
        // drawn as ovals.
        goalStartValue = a.getInt(R.styleable.OptUPScoreView_goalStartValue, 600)
        goalEndValue = a.getInt(R.styleable.OptUPScoreView_goalEndValue, 800)
        smallBodyFontSize = a.getDimension(R.styleable.OptUPScoreView_smallBodyFontSize, 0f)
        mediumBodyFontSize = a.getDimension(R.styleable.OptUPScoreView_mediumBodyFontSize, 0f)
        largeBodyFontSize = a.getDimension(R.styleable.OptUPScoreView_largeBodyFontSize, 0f)
        // Must come before the value is set on the next line, because the value setter multiplies
        // by pointAngle, which setEndValue computes.
        setEndValue(a.getInt(R.styleable.OptUPScoreView_endValue, 1000))
        also { it.value = a.getInt(R.styleable.OptUPScoreView_value, 750) }
        // Releases the TypedArray only after all attributes have been read.
        a.recycle()
    }

    /**
     * Value determines the current point of the meter circle
     */
    var value: Int
        get() = scoreValue
        set(value) {
            scoreValue = value
            // Same formula as in calculateVariables, so the arc follows a new score without
            // waiting for a resize.
            point = (startAngle + (scoreValue - startValue) * pointAngle).toInt()
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For ordinary pixel sizes, MeasureSpec.getSize returns w and h unchanged, because only
        // the high mode bits are masked off.
        mWidth = MeasureSpec.getSize(w)
        mHeight = MeasureSpec.getSize(h)
        // Must run before the first onDraw, since centre, radius, stroke width and the arc rect
        // all start at 0.
        calculateVariables()
        val size = size
        setMeasuredDimension(size, size)
    }

    /**
     * The outer circle is centred horizontally and sized from the smaller side. For 1000×800: size
     * 800, margins 176, radius 224, left 276, right 724, top 88, bottom 536, centre (500, 312).
     */
    private fun calculateVariables() {
        rect = RectF()
        val min = if (mWidth > mHeight) {
            mHeight
        } else {
            mWidth
        }
        size = min
        // The outer ring's stroke is 4.8% of the square side, e.g. 38.4 px for size 800.
        strokeWidth = size * DEVICE_WIDTH_TO_STROKE_WIDTH_CONVERSION_FACTOR
        pointAngle = 360f / (endValue - startValue)
        point = (startAngle + (scoreValue - startValue) * pointAngle).toInt()
        paint = Paint()
        val margins = size * OUTER_SIZE_TO_MARGINS_CONVERSION_FACTOR
        // radius works out to 0.28 * size.
        radius = (size - 2 * margins) / 2
        // Simplifies to mWidth / 2 - radius, which keeps the circle centred across the full view
        // width even when the height is the smaller side.
        val left = (mWidth - 2 * margins) / 2 - radius + margins
        val right = left + (size - 2 * margins)
        // Only half a margin sits above the circle, so the meter sits nearer the top edge.
        val top = margins / 2
        val bottom = top + (size - 2 * margins)
        cx = (left + right) / 2
        cy = (top + bottom) / 2
        // Indexed assignment here calls RectF.set(left, top, right, bottom).
        rect[left, top, right] = bottom
        // Radial shader that fades from black at the centre to transparent at radius; it is drawn
        // only through the CIRCLE_SHADOW stroke.
        shadowGradient = RadialGradient(
            cx,
            cy,
            radius,
            getColor(android.R.color.black),
            getColor(android.R.color.transparent),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Later draws paint over earlier ones: outer ring, score arc, outward shadow ring, then the
     * filled inner circle covering the centre, then markers, numbers and centre text.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Initialize paint for outer circle
        setPaint(PaintState.OUTER_CIRCLE)
        // Draw outer circle
        canvas.drawCircle(cx, cy, radius, paint)
        // Initialize paint for arc
        setPaint(PaintState.SCORE_ARC)
        // Draw arc
        canvas.drawArc(rect, startAngle.toFloat(), point.toFloat() - sweepAngle, false, paint)
        // Initialize paint for circle shadow
        setPaint(PaintState.CIRCLE_SHADOW)
        // Draw outer circle shadow
        canvas.drawCircle(cx, cy, radius + size * OUTER_SHADOW_TO_SIZE_CONVERSION_FACTOR, paint)
        // Initialize paint for inner circle
        setPaint(PaintState.INNER_CIRCLE)
        // Draw inner circle
        canvas.drawCircle(cx, cy, radius * INNER_TO_OUTER_RADIUS_CONVERSION_FACTOR, paint)

        // Start Rotating to draw small indicators around the outer circle
        val smallCircleRadius = radius + radius / SMALL_CIRCLE_TO_OUTER_CIRCLE_CONVERSION_FACTOR
        // Integer division gives the score step between markers, e.g. 1000 / 20 = 50. An end value
        // that is not a multiple of 20 truncates, so 990 gives steps of 49.
        val markerListingFactor = endValue / SCORE_MARKERS_PER_CIRCLE

        // Score represented by each indicator, starting at the top of the circle
        var indicatorNumber = 0

        // Steps 18° clockwise from the top, which is 360 / SCORE_MARKERS_PER_CIRCLE. That gives 21
        // positions, and the first and last (90 and -270) land on the same top point.
        for (i in 90 downTo -270 step 18) {

            // Calculate coordinates for each small indicator around the outer circle
            val cyIndicator =
                cy - smallCircleRadius * sin(i * Math.PI / 180).toFloat()

            // Screen y grows downward, so y subtracts the sine while x adds the cosine. The
            // markers sit on a circle 1.25 times the outer radius.
            val cxIndicator =
                cx + smallCircleRadius * cos(i * Math.PI / 180).toFloat()

            // The canvas is rotated by the absolute value of this angle so each oval lines up with
            // its position on the ring.
            val indicatorAngle = i.toFloat()

            // If within the range of goal start/end value then draw oval indicator
            if (indicatorNumber >= goalStartValue && indicatorNumber <= goalEndValue) {
                // Save the current state of the canvas
                canvas.save()
                // Rotate canvas in order to create ovalish indicator size
                canvas.rotate(abs(indicatorAngle), cxIndicator, cyIndicator)
                // Draw oval indicator
                setPaint(
                    if (indicatorNumber <= scoreValue) {
                        // A goal marker is drawn opaque once the score has reached that marker's
                        // number.
                        PaintState.GOAL_ACHIEVE_INDICATOR
                    } else {
                        // Goal markers not yet reached use the same colour, but with alpha 150.
                        PaintState.GOAL_INDICATOR
                    }
                )
                // The rounded rect spans 0.02 * size vertically and 0.05 * size horizontally
                // around the indicator point, most of that width on the +x side; it is then
                // rotated by the canvas rotation.
                val top = cyIndicator + size * OVAL_INDICATOR_TOP_DISTANCE_FROM_SMALL_CIRCLE_Y_FACTOR
                val bottom =
                    cyIndicator - size * OVAL_INDICATOR_BOTTOM_DISTANCE_FROM_SMALL_CIRCLE_Y_FACTOR
                val left =
                    cxIndicator + size * OVAL_INDICATOR_LEFT_DISTANCE_FROM_SMALL_CIRCLE_X_FACTOR
                val right =
                    cxIndicator - size * OVAL_INDICATOR_RIGHT_DISTANCE_FROM_SMALL_CIRCLE_X_FACTOR
                // Draw the indicator
                canvas.drawRoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    size * OVAL_INDICATOR_RX_FACTOR,
                    size * OVAL_INDICATOR_RY_FACTOR,
                    paint
                )
                // Restore the canvas to it's original state
                canvas.restore()
            } else {
                // Initialize for drawing small circle indicators
                setPaint(PaintState.SMALL_CIRCLE_INDICATOR)
                // Draw a small circle indicator
                canvas.drawCircle(
                    cxIndicator,
                    cyIndicator,
                    size * SMALL_CIRCLE_INDICATOR_TO_SIZE_CONVERSION_FACTOR / 1000,
                    paint
                )
            }
            // Advances the score that the next position stands for: 0, 50, … 1000 for end value
            // 1000.
            indicatorNumber += markerListingFactor
        }

        // Initialize for drawing the small body font
        setPaint(PaintState.SMALL_BODY_TYPEFACE)
        // set positions and values for meter indicator points
        val numberPosY = radius + NUMBERS_TO_OUTER_RADIUS_CONVERSION_FACTOR * radius
        // With end value 1000 these are 250, 500 and 750, drawn at 0°, -90° and -180°: right,
        // bottom and left of the ring, matching their clockwise position from the top.
        val numberList =
            listOf(endValue / 4, endValue / 2, endValue * 3 / 4)

        // Draw the small indicator point numbers
        var initialAngle = 0f

        // Labels sit on a circle at 1.6 times the outer radius.
        numberList.forEach { indicatorNumber ->
            val pointNumberY =
                cy - numberPosY * sin(initialAngle * Math.PI / 180).toFloat()
            val pointNumberX =
                cx + numberPosY * cos(initialAngle * Math.PI / 180).toFloat()
            // Offset Y position for each number is based on points position
            val yPosOffset = if (initialAngle != 0f && initialAngle != -180f) {
                -size * JUST_NUMBERS_Y_OFFSET_CONVERSION_FACTOR
            } else {
                // The side labels (0° and -180°) move down by 1.5% of size; the bottom label moves
                // up by 1%.
                size * SIDE_NUMBERS_Y_OFFSET_CONVERSION_FACTOR
            }

            canvas.drawText(indicatorNumber.toString(), pointNumberX, pointNumberY + yPosOffset, paint)
            // Each label is placed 90° further clockwise than the previous one.
            initialAngle -= 90f
        }

        // Display the other descriptive text based on scoreValue
        if (scoreValue != 0) {
            // Display My OptUP Score Text
            setPaint(PaintState.MEDIUM_BODY_TYPEFACE)
            // A score of 0 is treated as "no orders", so only a nonzero score shows the caption
            // and number.
            val yPosOptupText = cy + size * OPTUP_SCORE_TEXT_Y_OFFSET_CONVERSION_FACTOR
            canvas.drawText(
                resources.getString(R.string.score_meter_my_optup_score),
                cx,
                yPosOptupText,
                paint
            )
            // Display the number
            setPaint(PaintState.OPTUP_SCORE)
            // The score number sits 3% of size below the centre, above the caption, which is 9%
            // below.
            val yPosScore = cy + size * SCORE_NUMBER_Y_OFFSET_CONVERSION_FACTOR
            canvas.drawText(scoreValue.toString(), cx, yPosScore, paint)
        } else if (isCurrentMonth) {
            // Display No Orders Yet
            // Display cart icon
            setPaint(PaintState.CART_ICON)
            // The bitmap's top-left corner is offset so the icon sits just above and centred on
            // the centre text.
            canvas.drawBitmap(
                cartIconResource!!,
                cx - size * CART_ICON_X_TO_SIZE_CONVERSION_FACTOR,
                cy - size * CART_ICON_Y_TO_SIZE_CONVERSION_FACTOR,
                paint
            )
            // Display No Orders Yet Text
            setPaint(PaintState.MEDIUM_BODY_TYPEFACE)
            val noOrdersTextYPos = cy
            canvas.drawText(
                resources.getString(R.string.label_no_orders_yet),
                cx,
                noOrdersTextYPos,
                paint
            )
            // Display See your OptUP Text
            setPaint(PaintState.SMALL_BODY_TYPEFACE)
            // Two small-font lines are stacked below the medium "no orders yet" line, 6% and then
            // a further 5% of size down.
            val seeYourOptupTextYPos =
                cy + size * SEE_YOUR_OPTUP_TEXT_Y_TO_SIZE_CONVERSION_FACTOR
            canvas.drawText(
                resources.getString(R.string.label_see_your_optup_score),
                cx,
                seeYourOptupTextYPos,
                paint
            )
            // Display After your next order text
            val nextOrderTextYPos = seeYourOptupTextYPos + size * NEXT_ORDER_TEXT_Y_TO_SIZE_CONVERSION_FACTOR
            canvas.drawText(
                resources.getString(R.string.label_after_your_next_order),
                cx,
                nextOrderTextYPos,
                paint
            )
        } else {
            // Display No Orders for previous months
            setPaint(PaintState.MEDIUM_BODY_TYPEFACE)
            // In this branch the second line keeps the medium paint set above, since setPaint is
            // not called again.
            val noOrdersTextYPos = cy
            canvas.drawText(
                resources.getString(R.string.label_no_orders),
                cx,
                noOrdersTextYPos,
                paint
            )

            val thisMonthTextYPos = cy + size * NO_ORDERS_TEXT_Y_TO_SIZE_CONVERSION_FACTOR
            canvas.drawText(
                resources.getString(R.string.label_this_month),
                cx,
                thisMonthTextYPos,
                paint
            )
        }
    }

    /**
     * pointAngle is recomputed here, but point is not; the new end value reaches the arc through
     * the value setter or calculateVariables.
     */
    private fun setEndValue(value: Int) {
        endValue = value
        pointAngle = 360f / (endValue - startValue)
        invalidate()
    }

    /**
     * Only affects the text when the score is 0, choosing between the cart prompt and the "no
     * orders this month" text.
     */
    fun setCurrentMonthFlag(isCurrentMonth: Boolean) {
        this.isCurrentMonth = isCurrentMonth
        invalidate()
    }

    private fun setPaint(paintState: PaintState) {
        // Reset clears shader, colour filter, typeface and alpha from the previous state. The
        // lines below then set the defaults that every state starts from.
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.textAlign = Paint.Align.CENTER
        when (paintState) {
            PaintState.OUTER_CIRCLE -> {
                paint.color = outerCircleColor
                paint.strokeWidth = strokeWidth
            }
            PaintState.INNER_CIRCLE -> {
                paint.color = innerCircleColor
                paint.style = Paint.Style.FILL
            }
            PaintState.SCORE_ARC -> {
                paint.color = outerFillColor
                // 7 / 10 makes the score arc 70% of the outer ring's stroke width, so the ring
                // shows on both sides of it.
                paint.strokeWidth =
                    strokeWidth * ARC_STROKE_WIDTH_TO_OUTER_STROKE_WIDTH_CONVERSION_FACTOR / 10
            }
            PaintState.MEDIUM_BODY_TYPEFACE -> {
                paint.color = outerFillColor
                paint.style = Paint.Style.FILL
                paint.textSize = mediumBodyFontSize
            }
            PaintState.OPTUP_SCORE -> {
                paint.color = outerFillColor
                paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                paint.style = Paint.Style.FILL
                paint.textSize = largeBodyFontSize
            }
            PaintState.CIRCLE_SHADOW -> {
                // No colour is set here because the shader supplies it; the stroke is twice the
                // ring width and is drawn slightly outside the ring.
                paint.shader = shadowGradient
                paint.strokeWidth = 2 * strokeWidth
                paint.style = Paint.Style.STROKE
            }
            PaintState.SMALL_CIRCLE_INDICATOR -> {
                paint.color = outerCircleColor
                paint.style = Paint.Style.FILL
            }
            PaintState.GOAL_ACHIEVE_INDICATOR -> {
                paint.color = outerOvalColor
                paint.style = Paint.Style.FILL
            }
            PaintState.GOAL_INDICATOR -> {
                paint.color = outerOvalColor
                paint.style = Paint.Style.FILL
                // Must follow the colour assignment, because setting a colour also overwrites
                // alpha.
                paint.alpha = GOAL_INDICATOR_ALPHA
            }
            PaintState.SMALL_BODY_TYPEFACE -> {
                paint.color = outerFillColor
                paint.style = Paint.Style.FILL
                paint.textSize = smallBodyFontSize
            }
            PaintState.CART_ICON -> {
                // SRC_IN keeps the icon's shape and replaces its colour with white.
                val colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, android.R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                paint.colorFilter = colorFilter
            }
        }
    }

    /**
     * The bitmap is 2.5 times the drawable's intrinsic size. Multiplying before dividing keeps
     * integer precision: 24 px becomes 24 * 25 / 10 = 60.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth * BITMAP_CONVERSION_FACTOR / 10,
            drawable.intrinsicHeight * BITMAP_CONVERSION_FACTOR / 10,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds cover the whole bitmap, so the vector is rendered at the enlarged size rather
        // than its intrinsic one.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Each entry names one element drawn in onDraw; setPaint maps it to a Paint configuration.
     */
    private enum class PaintState {
        CIRCLE_SHADOW,
        SMALL_BODY_TYPEFACE,
        GOAL_ACHIEVE_INDICATOR,
        GOAL_INDICATOR,
        INNER_CIRCLE,
        MEDIUM_BODY_TYPEFACE,
        OUTER_CIRCLE,
        OPTUP_SCORE,
        SCORE_ARC,
        SMALL_CIRCLE_INDICATOR,
        CART_ICON;
    }

    private companion object {
        const val JUST_NUMBERS_Y_OFFSET_CONVERSION_FACTOR = 0.01f
        const val SIDE_NUMBERS_Y_OFFSET_CONVERSION_FACTOR = 0.015f
        const val NUMBERS_TO_OUTER_RADIUS_CONVERSION_FACTOR = 0.6f
        /**
         * Divided by 1000 where used, giving a marker dot radius of 1.2% of size, e.g. 9.6 px for
         * size 800.
         */
        const val SMALL_CIRCLE_INDICATOR_TO_SIZE_CONVERSION_FACTOR = 12f
        const val DEVICE_WIDTH_TO_STROKE_WIDTH_CONVERSION_FACTOR = 0.048f
        /**
         * Divided by 10 where used, so it acts as 0.7.
         */
        const val ARC_STROKE_WIDTH_TO_OUTER_STROKE_WIDTH_CONVERSION_FACTOR = 7
        /**
         * Divided by 10 where used, so icons are scaled by 2.5.
         */
        const val BITMAP_CONVERSION_FACTOR = 25
        const val OUTER_SIZE_TO_MARGINS_CONVERSION_FACTOR = 0.22f
        const val OVAL_INDICATOR_BOTTOM_DISTANCE_FROM_SMALL_CIRCLE_Y_FACTOR = 0.01f
        const val OVAL_INDICATOR_TOP_DISTANCE_FROM_SMALL_CIRCLE_Y_FACTOR = 0.01f
        const val OVAL_INDICATOR_LEFT_DISTANCE_FROM_SMALL_CIRCLE_X_FACTOR = 0.04f
        const val OVAL_INDICATOR_RIGHT_DISTANCE_FROM_SMALL_CIRCLE_X_FACTOR = 0.01f
        const val OVAL_INDICATOR_RX_FACTOR = 0.015f
        const val OVAL_INDICATOR_RY_FACTOR = 0.015f
        const val OPTUP_SCORE_TEXT_Y_OFFSET_CONVERSION_FACTOR = 0.09f
        /**
         * Must match the 18° step of the marker loop, since 360 / 20 = 18.
         */
        const val SCORE_MARKERS_PER_CIRCLE = 20
        const val SCORE_NUMBER_Y_OFFSET_CONVERSION_FACTOR = 0.03f
        /**
         * Used as a divisor: the marker ring radius is radius + radius / 4.
         */
        const val SMALL_CIRCLE_TO_OUTER_CIRCLE_CONVERSION_FACTOR = 4
        const val OUTER_SHADOW_TO_SIZE_CONVERSION_FACTOR = 0.02f
        const val NO_ORDERS_TEXT_Y_TO_SIZE_CONVERSION_FACTOR = 0.06f
        const val GOAL_INDICATOR_ALPHA = 150
        const val CART_ICON_Y_TO_SIZE_CONVERSION_FACTOR = 0.17f
        const val CART_ICON_X_TO_SIZE_CONVERSION_FACTOR = 0.06f
        const val SEE_YOUR_OPTUP_TEXT_Y_TO_SIZE_CONVERSION_FACTOR = 0.06f
        const val NEXT_ORDER_TEXT_Y_TO_SIZE_CONVERSION_FACTOR = 0.05f
        /**
         * The filled inner circle covers everything inside 91% of the outer radius.
         */
        const val INNER_TO_OUTER_RADIUS_CONVERSION_FACTOR = 0.91f
    }
}
