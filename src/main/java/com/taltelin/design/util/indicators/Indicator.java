/*
 * Shows a small rounded text bubble in a popup window that floats above an anchor view, and moves
 * it along the anchor. The constructor builds the text view and the popup once. Each show call
 * sets the text, measures it and then either moves the open popup or opens it; hide takes it down.
 * Nothing is shown while the anchor has no window.
 */
package com.taltelin.design.util.indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The bubble shown above the thumb of an {@link IndicatorSeekBar}, holding its progress.
 */
public final class Indicator {
  private static final float CORNER_RADIUS_DP = 4f;
  private static final float PADDING_DP = 6f;
  private static final float GAP_DP = 4f;

  private final View anchor;
  private final TextView text;
  private final PopupWindow popup;

  Indicator(@NonNull View anchor, int backgroundColor, int textColor) {
    this.anchor = anchor;
    Context context = anchor.getContext();
    GradientDrawable background = new GradientDrawable();
    background.setColor(backgroundColor);
    background.setCornerRadius(dp(context, CORNER_RADIUS_DP));
    text = new TextView(context);
    int padding = Math.round(dp(context, PADDING_DP));
    text.setPadding(padding, padding / 2, padding, padding / 2);
    text.setBackground(background);
    text.setTextColor(textColor);
    text.setGravity(Gravity.CENTER);
    // The bubble only repeats the progress that the bar already reports, so screen readers skip
    // it.
    text.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);
    // The popup never takes touches, so the drag keeps reaching the bar under it. With clipping
    // off, the bubble may extend past the window's edges.
    popup.setTouchable(false);
    popup.setClippingEnabled(false);
  }

  /**
   * Shows {@code value} in the bubble, centered above the point {@code x} of the bar.
   */
  void show(@NonNull CharSequence value, float x) {
    // A popup needs the anchor's window token, so before attach and after detach the call returns
    // without showing anything.
    if (anchor.getWindowToken() == null) {
      return;
    }
    text.setText(value);
    // Measuring gives the bubble's natural size, which the offsets below need.
    text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // Centers the bubble on x: for x = 200 and a width of 60, the left edge is at 170.
    int offsetX = Math.round(x - text.getMeasuredWidth() / 2f);
    // A drop-down sits below the anchor's bottom, so this lifts it by the anchor height, the
    // bubble height and the gap: 60 + 40 + 8 gives -108.
    int offsetY = -(anchor.getHeight() + text.getMeasuredHeight()
        + Math.round(dp(anchor.getContext(), GAP_DP)));
    if (popup.isShowing()) {
      // The -1 sizes keep the current size, so a popup that is already open only moves.
      popup.update(anchor, offsetX, offsetY, -1, -1);
    } else {
      popup.showAsDropDown(anchor, offsetX, offsetY, Gravity.NO_GRAVITY);
    }
  }

  /**
   * Takes the bubble off the screen.
   */
  public void hide() {
    if (popup.isShowing()) {
      popup.dismiss();
    }
  }

  private static float dp(Context context, float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics());
  }
}
