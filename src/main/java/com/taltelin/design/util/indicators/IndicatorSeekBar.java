/*
 * Draws a horizontal track, a filled progress part, optional tick dots and a round thumb, and
 * turns touches and accessibility scroll actions into a float value. Touch x goes through seekTo
 * to setProgressInternal, which clamps, snaps to a tick, redraws and reports onSeeking; the bubble
 * then follows the thumb. The setters for min, max and tick count also pass through
 * setProgressInternal, so progress stays within the range and on a tick. A drag reports
 * onStartTrackingTouch on down, then onSeeking for each change, then onStopTrackingTouch on up or
 * cancel.
 */
package com.taltelin.design.util.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A seek bar over a range of float values from {@link #getMin()} to {@link #getMax()}, which
 * shows its progress in a bubble (the {@link Indicator}) above the thumb while it is dragged.
 * With a tick count of two or more, the bar has that many evenly spaced stops and the thumb snaps
 * to the nearest one.
 */
public class IndicatorSeekBar extends View {
  private static final float TRACK_HEIGHT_DP = 4f;
  private static final float THUMB_RADIUS_DP = 10f;
  private static final float TICK_RADIUS_DP = 3f;
  /**
   * How long animateIndicator leaves the bubble up before it is hidden.
   */
  private static final long INDICATOR_SHOW_MILLIS = 1000L;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float trackHeight;
  private final float thumbRadius;
  private final float tickRadius;
  private final int accentColor;
  private final int onAccentColor;
  /**
   * Kept as a single instance, so that removeCallbacks can cancel a hide that is still pending.
   */
  private final Runnable hideIndicator = new Runnable() {
    @Override
    public void run() {
      if (indicator != null) {
        indicator.hide();
      }
    }
  };

  /**
   * min stays at or below max; progress stays in [min, max] and on a tick when there are ticks.
   */
  private float min = 0f;
  private float max = 100f;
  private float progress = 0f;
  private int tickCount = 0;
  @Nullable
  private OnSeekChangeListener onSeekChangeListener;
  @Nullable
  private Indicator indicator;

  public IndicatorSeekBar(@NonNull Context context) {
    this(context, null);
  }

  public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    trackHeight = dp(TRACK_HEIGHT_DP);
    thumbRadius = dp(THUMB_RADIUS_DP);
    tickRadius = dp(TICK_RADIUS_DP);
    // The colors are read in the order of this array; the fallbacks are used where the theme sets
    // no value.
    TypedArray colors = context.getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.colorAccent, android.R.attr.colorControlNormal,
        android.R.attr.textColorPrimaryInverse});
    accentColor = colors.getColor(0, 0xFF2196F3);
    int trackColor = colors.getColor(1, 0xFFBDBDBD);
    onAccentColor = colors.getColor(2, 0xFFFFFFFF);
    colors.recycle();
    trackPaint.setColor(trackColor);
    trackPaint.setStrokeWidth(trackHeight);
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(accentColor);
    progressPaint.setStrokeWidth(trackHeight);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    thumbPaint.setColor(accentColor);
    setFocusable(true);
    setClickable(true);
  }

  public float getMin() {
    return min;
  }

  /**
   * Sets the lowest value; the progress is kept within the new range.
   */
  public void setMin(float min) {
    this.min = min;
    // Raising min above max drags max along, which leaves a single-value range.
    if (max < min) {
      max = min;
    }
    // Re-clamps the current value; fromUser is false, so no onSeeking is sent.
    setProgressInternal(progress, false);
  }

  public float getMax() {
    return max;
  }

  /**
   * Sets the highest value; the progress is kept within the new range.
   */
  public void setMax(float max) {
    this.max = max;
    if (min > max) {
      min = max;
    }
    setProgressInternal(progress, false);
  }

  /**
   * The progress, rounded to a whole number.
   */
  public int getProgress() {
    // Math.round rounds halves up, so 42.5 reads as 43.
    return Math.round(progress);
  }

  /**
   * Moves the thumb to {@code progress}, within the range and on the nearest tick.
   */
  public void setProgress(float progress) {
    setProgressInternal(progress, false);
  }

  public int getTickCount() {
    return tickCount;
  }

  /**
   * Sets the number of stops; below two, the bar moves freely.
   */
  public void setTickCount(int tickCount) {
    // A negative count becomes 0.
    this.tickCount = Math.max(0, tickCount);
    setProgressInternal(progress, false);
  }

  @Nullable
  public OnSeekChangeListener getOnSeekChangeListener() {
    return onSeekChangeListener;
  }

  public void setOnSeekChangeListener(@Nullable OnSeekChangeListener listener) {
    onSeekChangeListener = listener;
  }

  /**
   * The bubble above the thumb, or null while the bar has never shown it.
   */
  @Nullable
  public Indicator getIndicator() {
    return indicator;
  }

  /**
   * The horizontal position of the thumb's center, in pixels from the bar's left edge.
   */
  public int getThumbLocationX() {
    return Math.round(positionOf(progress));
  }

  /**
   * Shows the bubble with the current progress above the point {@code thumbX} for a moment;
   * {@code handler} takes it down again.
   */
  public void animateIndicator(float thumbX, @NonNull Handler handler) {
    // Removing the pending hide first means each call restarts the full delay, instead of the
    // bubble vanishing early.
    handler.removeCallbacks(hideIndicator);
    showIndicator(thumbX);
    handler.postDelayed(hideIndicator, INDICATOR_SHOW_MILLIS);
  }

  /**
   * Cancels a pending {@link #animateIndicator} and takes the bubble down.
   */
  public void stopAnimateIndicator(@NonNull Handler handler) {
    handler.removeCallbacks(hideIndicator);
    hideIndicator.run();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Tall enough for the thumb's diameter plus padding; the width comes from the parent's spec.
    int height = Math.round(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    float start = trackStart();
    float end = trackEnd();
    float thumbX = positionOf(progress);
    canvas.drawLine(start, centerY, end, centerY, trackPaint);
    canvas.drawLine(start, centerY, thumbX, centerY, progressPaint);
    if (tickCount >= 2) {
      for (int tick = 0; tick < tickCount; tick++) {
        // Ticks are spread evenly from start to end: with start 30, end 330 and 4 ticks, they fall
        // at 30, 130, 230 and 330.
        float x = start + (end - start) * tick / (tickCount - 1);
        canvas.drawCircle(x, centerY, tickRadius, x <= thumbX ? progressPaint : trackPaint);
      }
    }
    // The thumb is drawn last, so it covers the track and the ticks.
    canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (getParent() != null) {
          // Stops a scrolling parent from taking over the drag.
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        setPressed(true);
        if (onSeekChangeListener != null) {
          onSeekChangeListener.onStartTrackingTouch(this);
        }
        seekTo(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        seekTo(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
        seekTo(event.getX());
        finishTracking();
        performClick();
        return true;
      case MotionEvent.ACTION_CANCEL:
        finishTracking();
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Takes the popup down so it does not outlive the bar's window.
    hideIndicator.run();
    super.onDetachedFromWindow();
  }

  @Override
  public CharSequence getAccessibilityClassName() {
    // Screen readers treat the bar as a standard slider.
    return SeekBar.class.getName();
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
        AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, min, max, progress));
    if (isEnabled()) {
      // Each scroll action is offered only while there is room to move that way.
      if (progress > min) {
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
      }
      if (progress < max) {
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
      }
    }
  }

  @Override
  public boolean performAccessibilityAction(int action, @Nullable Bundle arguments) {
    if (isEnabled() && (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
        || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
      // One tick gap with ticks; without ticks, a twentieth of the range but at least 1. For
      // 0..100 that is 5, for 0..10 it is 1, and with 5 ticks over 0..100 it is 25.
      float step = tickCount >= 2 ? (max - min) / (tickCount - 1) : Math.max(1f, (max - min) / 20f);
      float direction = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1f : -1f;
      // fromUser is true, so onSeeking fires; the stop callback follows without a start callback.
      setProgressInternal(progress + direction * step, true);
      if (onSeekChangeListener != null) {
        onSeekChangeListener.onStopTrackingTouch(this);
      }
      return true;
    }
    return super.performAccessibilityAction(action, arguments);
  }

  private void seekTo(float x) {
    float start = trackStart();
    float end = trackEnd();
    // A track with no width maps every touch to its start.
    float fraction = end > start ? (x - start) / (end - start) : 0f;
    // The fraction is clamped to 0..1, so touches past the ends pin to min or max. With start 30,
    // end 330 and x 180, the fraction is 0.5, which gives 50 over 0..100.
    setProgressInternal(min + Math.max(0f, Math.min(1f, fraction)) * (max - min), true);
    // The bubble follows the snapped value, not the finger.
    showIndicator(positionOf(progress));
  }

  private void finishTracking() {
    setPressed(false);
    hideIndicator.run();
    if (onSeekChangeListener != null) {
      onSeekChangeListener.onStopTrackingTouch(this);
    }
  }

  private void setProgressInternal(float value, boolean fromUser) {
    float clamped = Math.max(min, Math.min(max, value));
    int thumbPosition = -1;
    // Snapping: for 0..100 with 5 ticks, gap is 25; 60 gives 2.4, rounded to tick 2, which is 50.
    // The min keeps float drift from going past max.
    if (tickCount >= 2 && max > min) {
      float gap = (max - min) / (tickCount - 1);
      thumbPosition = Math.round((clamped - min) / gap);
      clamped = Math.min(max, min + thumbPosition * gap);
    }
    // onSeeking fires only when the value really moved and the move came from the user.
    boolean changed = clamped != progress;
    progress = clamped;
    invalidate();
    if (changed && fromUser && onSeekChangeListener != null) {
      onSeekChangeListener.onSeeking(new SeekParams(this, progress, true, thumbPosition));
    }
  }

  private void showIndicator(float thumbX) {
    if (indicator == null) {
      // The bubble is created when it is first shown.
      indicator = new Indicator(this, accentColor, onAccentColor);
    }
    indicator.show(String.valueOf(getProgress()), thumbX);
  }

  private float trackStart() {
    // Insetting the track by the thumb radius keeps the thumb inside the view at both ends.
    return getPaddingLeft() + thumbRadius;
  }

  private float trackEnd() {
    return getWidth() - getPaddingRight() - thumbRadius;
  }

  private float positionOf(float value) {
    // This is the inverse of seekTo's mapping; an empty range puts the thumb at the track's start.
    float fraction = max > min ? (value - min) / (max - min) : 0f;
    return trackStart() + (trackEnd() - trackStart()) * fraction;
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
