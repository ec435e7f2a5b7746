// Stand-in for the PinLockView library (com.andrognito.pinlockview), which no reachable registry
// serves: the row of dots showing how many PIN digits are entered.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of one dot per PIN digit: a filled dot for each digit entered, an outlined dot for each one
 * still to come. A {@link PinLockView} it is attached to keeps it up to date.
 */
public class IndicatorDots extends View {
    /**
     * Dot sizes and colours are fixed in this stub, and any dotDiameter, dotSpacing,
     * dotFilledBackground or dotEmptyBackground attributes set in the layout are ignored, unlike
     * the library's IndicatorDots, which reads them from XML.
     */
    private static final float DOT_DIAMETER_DP = 14f;
    private static final float DOT_SPACING_DP = 16f;
    private static final float STROKE_WIDTH_DP = 1.5f;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float dotSpacing;
    private int pinLength = PinLockView.DEFAULT_PIN_LENGTH;
    private int filledCount;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotDiameter = dp(DOT_DIAMETER_DP);
        dotSpacing = dp(DOT_SPACING_DP);
        int color = themeColor(context, android.R.attr.textColorPrimary, 0xFF000000);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(color);
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(dp(STROKE_WIDTH_DP));
        emptyPaint.setColor(color);
    }

    /** Sets how many dots there are, one per PIN digit. */
    void setPinLength(int pinLength) {
        if (this.pinLength != pinLength) {
            this.pinLength = pinLength;
            filledCount = Math.min(filledCount, pinLength);
            requestLayout();
            invalidate();
        }
    }

    /** Shows {@code count} digits as entered. */
    void updateDot(int count) {
        int clamped = Math.max(0, Math.min(count, pinLength));
        if (clamped != filledCount) {
            filledCount = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float contentWidth = pinLength * dotDiameter + Math.max(0, pinLength - 1) * dotSpacing;
        int width = resolveSize((int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(dotDiameter) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = pinLength * dotDiameter + Math.max(0, pinLength - 1) * dotSpacing;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0f, (availableWidth - contentWidth) / 2f);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotDiameter / 2f;
        float strokeInset = emptyPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < pinLength; i++) {
            float centerX = left + radius + i * (dotDiameter + dotSpacing);
            if (i < filledCount) {
                canvas.drawCircle(centerX, centerY, radius, filledPaint);
            } else {
                canvas.drawCircle(centerX, centerY, radius - strokeInset, emptyPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return context.getResources().getColorStateList(value.resourceId, context.getTheme())
                        .getDefaultColor();
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return fallback;
    }
}
